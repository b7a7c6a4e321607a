package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

/**
 * Stand-in for appcompat's menu under this name, which no registry serves: the framework's own
 * MenuBuilder. New items take the show-as-action in l; e hears of performed items and mode changes.
 */
public class e_2 extends MenuBuilder {

    /** The show-as-action that new items take. */
    public int l;

    /** Told of each performed item and of each change of the menu's mode; may be null. */
    public a_2 e;

    public e_2(Context context) {
        super(context);
        setCallback(new Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return e != null && e.a(e_2.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (e != null) {
                    e.b(e_2.this);
                }
            }
        });
    }

    @Override
    public MenuItem add(CharSequence title) {
        setDefaultShowAsAction(l);
        return super.add(title);
    }

    @Override
    public MenuItem add(int titleRes) {
        setDefaultShowAsAction(l);
        return super.add(titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        setDefaultShowAsAction(l);
        return super.add(groupId, itemId, order, title);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        setDefaultShowAsAction(l);
        return super.add(groupId, itemId, order, titleRes);
    }

    /** The menu's callback. */
    public interface a_2 {
        /** An item was performed; true when it was handled. */
        boolean a(e_2 menu, MenuItem item);

        /** The menu changed mode. */
        void b(e_2 menu);
    }
}
