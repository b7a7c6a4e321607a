/*
 * Calls recreate on the stored ActivityWelcome each time the view it listens to is clicked,
 * rebuilding that activity in place.
 */
package app.listeners;

import android.view.View;

import com.quarorel.voicechanger3.ActivityWelcome;

public class WelcomeRecreateClickListener implements View.OnClickListener {
public final ActivityWelcome welcome;

    public WelcomeRecreateClickListener(ActivityWelcome activity) {
        welcome = activity;
    }

    @Override
    public void onClick(View view) {
    welcome.recreate();
    }
}
