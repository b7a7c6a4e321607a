/*
 * Declares the contract of a contextual mode. Subclasses keep its title, subtitle, custom view and
 * menu. The one piece of state held here is the public titleOptionalHint flag, which
 * setTitleOptionalHint writes. Menu clicks, menu refreshes and the mode's end go out through the
 * nested callback.
 */
package app.actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * A contextual mode of the interface: its own title, subtitle, custom view and menu, whose events
 * go to an ActionModeCallback that the mode's creator hands in.
 */
public abstract class ActionMode {

    /** Whether the title may be left out when space is short. */
    public boolean titleOptionalHint;

    /**
     * This only stores the flag and triggers no redraw.
     */
    public void setTitleOptionalHint(boolean titleOptional) {
        titleOptionalHint = titleOptional;
    }

    /**
     * Returns false in this base class whatever titleOptionalHint holds, so only an override can
     * report the hint.
     */
    public boolean isTitleOptional() {
        return false;
    }

    public abstract void setTitle(CharSequence title);

    /**
     * The int overloads take string resource ids in place of the text itself.
     */
    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();

    /** Hears of the mode's menu and of its end. */
    public interface ActionModeCallback {
        /** Called to refresh the menu when the mode is invalidated; true when it changed. */
        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        /** Called when an item of the mode's menu is clicked; true when it was handled. */
        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        /** Called once when the mode is finished. */
        void onDestroyActionMode(ActionMode mode);
    }
}
