/*
 * On each click, reads the static ActivityWelcome.updateLink and does one of three things: opens
 * ActivityUpdate, moves on to ActivityFirst, or shows a short toast. The comparisons are exact, so
 * any other value, including an empty one, shows the toast, and a null value throws.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.quarorel.voicechanger3.ActivityFirst;
import com.quarorel.voicechanger3.ActivityUpdate;
import com.quarorel.voicechanger3.ActivityWelcome;
import com.quarorel.voicechanger3.R;

public class WelcomeUpdateClickListener implements View.OnClickListener {
    public final ActivityWelcome welcome;
    public WelcomeUpdateClickListener(ActivityWelcome a) {
        welcome = a;
    }

    @Override
    public void onClick(View view) {
        if (ActivityWelcome.updateLink.equals("goupdate")) {
            Intent intent = new Intent(welcome, ActivityUpdate.class);
            welcome.startActivity(intent);
        }

        else if (ActivityWelcome.updateLink.equals("noupdate")){
            // The banner is destroyed first, and the rest of this branch runs 100 ms later on the
            // welcome screen's handler.
            IronSource.destroyBanner(welcome.bannerLayout);

            // Show the loading screen briefly, then move on to the first screen
            welcome.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The loading layout is shown and the agree button and privacy layout are
                    // hidden before ActivityFirst starts and this screen finishes.
                    welcome.loadingLayout = welcome.findViewById(R.id.layoutloadingads);
                    welcome.loadingLayout.setVisibility(View.VISIBLE);
                    welcome.agreeButton.setVisibility(View.GONE);
                    welcome.privacyLayout.setVisibility(View.GONE);

                    Intent intent = new Intent(welcome, ActivityFirst.class);
                    welcome.startActivity(intent);
                    welcome.finish();
                }
            }, 100);



        }

        else {
            Toast.makeText(welcome.getApplicationContext(), "المرجو تشغيل الأنترنيت", Toast.LENGTH_SHORT).show();
        }
    }
}
