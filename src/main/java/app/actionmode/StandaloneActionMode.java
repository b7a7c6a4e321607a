package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.c_2;

import java.lang.ref.WeakReference;

/**
 * Action mode drawn in a given ActionBarContextView; title, subtitle and custom view are forwarded
 * to that view.
 */
public class StandaloneActionMode extends ActionMode implements e_2.a_2 {
    public WeakReference<View> customViewRef;
    public boolean finished;
    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.ActionModeCallback callback;
    public e_2 menu;

    public StandaloneActionMode(Context context, ActionBarContextView view, ActionMode.ActionModeCallback callback, boolean isFocusable) {
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        e_2 defaultMenu = new e_2(view.getContext());
        defaultMenu.l = MenuItem.SHOW_AS_ACTION_IF_ROOM;
        this.menu = defaultMenu;
        defaultMenu.e = this;
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isTitleOptional() {
        // Reads the state back from the context view, not from titleOptionalHint.
        return this.contextView.u;
    }

    @Override
    public View getCustomView() {
        return this.customViewRef != null ? this.customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is made on each call, built from the context view's context.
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
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public void b(e_2 menu) {
        // Re-runs onPrepareActionMode, then calls n() on the context view's presenter when one is
        // set.
        this.invalidate();
        c_2 presenter = this.contextView.d;
        if (presenter != null) {
            presenter.n();
        }
    }

    @Override
    public boolean a(e_2 menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void finish() {
        // The guard makes finish idempotent, so onDestroyActionMode runs at most once per
        // instance.
        if (!this.finished) {
            this.finished = true;
            // 32 = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
            this.contextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Weak reference only: the mode does not keep the view alive, so getCustomView may return
        // null later.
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
        // Resource strings resolve through the constructor's context, not the view's.
        this.contextView.setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(int resId) {
        this.contextView.setTitle(this.context.getString(resId));
    }
}
