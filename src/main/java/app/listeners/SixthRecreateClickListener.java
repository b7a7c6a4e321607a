/*
 * Calls recreate on the stored ActivitySixth each time the view it listens to is clicked,
 * rebuilding that activity in place.
 */
package app.listeners;

import android.view.View;

import com.quarorel.voicechanger3.ActivitySixth;

public class SixthRecreateClickListener implements View.OnClickListener {
    public final ActivitySixth sixth;
    public SixthRecreateClickListener(ActivitySixth activity) {
        sixth = activity;
    }

    @Override
    public void onClick(View view) {
        sixth.recreate();
    }
}
