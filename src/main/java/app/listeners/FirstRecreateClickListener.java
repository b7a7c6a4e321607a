/*
 * Calls recreate on the stored ActivityFirst each time the view it listens to is clicked,
 * rebuilding that activity in place.
 */
package app.listeners;

import android.view.View;

import com.quarorel.voicechanger3.ActivityFirst;

public class FirstRecreateClickListener implements View.OnClickListener {
    public final ActivityFirst first;
    public FirstRecreateClickListener(ActivityFirst activity) {
        first = activity;
    }

    @Override
    public void onClick(View view) {
        first.recreate();
    }
}
