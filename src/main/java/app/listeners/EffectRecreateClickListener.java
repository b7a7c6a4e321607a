/*
 * Calls recreate on the stored ActivityEffect each time the view it listens to is clicked,
 * rebuilding that activity in place.
 */
package app.listeners;

import android.view.View;

import com.quarorel.voicechanger3.ActivityEffect;

public class EffectRecreateClickListener implements View.OnClickListener {
    public final ActivityEffect effect;
    public EffectRecreateClickListener(ActivityEffect activity) {
        effect = activity;
    }

    @Override
    public void onClick(View view) {
        effect.recreate();
    }
}
