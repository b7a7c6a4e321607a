/*
 * Calls recreate on the stored ActivityForth each time the view it listens to is clicked,
 * rebuilding that activity in place.
 */
package app.listeners;

import android.view.View;

import com.quarorel.voicechanger3.ActivityForth;

public class ForthRecreateClickListener implements View.OnClickListener {
    public final ActivityForth forth;
    public ForthRecreateClickListener(ActivityForth activity) {
        forth = activity;
    }

    @Override
    public void onClick(View view) {
        forth.recreate();
    }
}
