/*
 * Runs an action mode whose title, subtitle and custom view live in a given ActionBarContextView,
 * and whose menu is a MenuBuilder created from that view's context. The supplied
 * ActionModeCallback receives the events: this object is the menu's callback, so a selected item
 * goes to onActionItemClicked, and a menu mode change or invalidate goes to onPrepareActionMode.
 * finish tells the callback only once.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {
    /**
     * Holds the custom view weakly, so this object does not keep it reachable. It is null when no
     * view is set.
     */
    public WeakReference<View> customViewRef;
    /**
     * Set by the first finish call and never reset, so onDestroyActionMode runs at most once for
     * each instance.
     */
    public boolean finished;
    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.ActionModeCallback callback;
    public MenuBuilder menu;

    public StandaloneActionMode(Context context, ActionBarContextView view, ActionMode.ActionModeCallback callback, boolean isFocusable) {
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        // Items default to SHOW_AS_ACTION_IF_ROOM: they appear in the bar when there is space and
        // otherwise go to the overflow.
        this.menu = new MenuBuilder(view.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Registering this object here sends item selections and menu mode changes to
        // onMenuItemSelected and onMenuModeChange below.
        this.menu.setCallback(this);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public View getCustomView() {
        // Returns null both when no custom view was set and when the weakly held view has been
        // garbage collected.
        return this.customViewRef != null ? this.customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call from the context view's context rather than the
        // constructor's context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // The callback prepares the same menu instance, and its boolean result is ignored.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Re-runs onPrepareActionMode, then shows the context view's overflow menu when it has one.
        this.invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void finish() {
        // Later calls do nothing. The accessibility event is sent before onDestroyActionMode.
        if (!this.finished) {
            this.finished = true;
            this.contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null also clears the reference, so getCustomView then returns null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource ids resolve through the context passed to the constructor.
        this.contextView.setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(int resId) {
        this.contextView.setTitle(this.context.getString(resId));
    }
}
