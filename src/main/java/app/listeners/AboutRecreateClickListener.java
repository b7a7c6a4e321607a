/*
 * Calls recreate on the stored ActivityAbout each time the view it listens to is clicked,
 * rebuilding that activity in place.
 */
package app.listeners;

import android.view.View;

import com.quarorel.voicechanger3.ActivityAbout;

public class AboutRecreateClickListener implements View.OnClickListener {
    public final ActivityAbout about;
    public AboutRecreateClickListener(ActivityAbout activity) {
        about = activity;
    }

    @Override
    public void onClick(View view) {
        about.recreate();
    }
}
