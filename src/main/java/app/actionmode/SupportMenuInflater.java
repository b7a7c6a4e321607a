/*
 * Adds no behaviour to the platform MenuInflater; the constructor only passes the context up.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;

/** Inflates menu resources into an action mode's menu. */
public class SupportMenuInflater extends MenuInflater {

    public SupportMenuInflater(Context context) {
        super(context);
    }
}
