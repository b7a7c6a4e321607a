package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ActionMenuPresenter;

/**
 * Stand-in for appcompat's action menu presenter under this name, which no registry serves: the
 * framework's own ActionMenuPresenter.
 */
public class c_2 extends ActionMenuPresenter {

    public c_2(Context context) {
        super(context);
    }

    /** Shows the overflow menu; false when there is none to show. */
    public boolean n() {
        return showOverflowMenu();
    }
}
