package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in for appcompat's action bar context view, which this project does not use: the
 * framework's own context view, with the title-optional state in u and the action menu's presenter
 * in d.
 */
public class ActionBarContextView extends com.android.internal.widget.ActionBarContextView {

    /** Whether the title may be left out. */
    public boolean u;

    /** The presenter of the mode's action menu, or null. */
    public c_2 d;

    public ActionBarContextView(Context context) {
        super(context);
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        u = titleOptional;
        super.setTitleOptional(titleOptional);
    }
}
