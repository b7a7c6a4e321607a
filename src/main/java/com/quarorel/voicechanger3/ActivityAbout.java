/*
 * Shows the about screen with a banner ad at the bottom and, when no network is active at
 * creation, a full-screen dialog that blocks the screen. onCreate builds the IronSource banner and
 * inserts it first in the banner container. It attaches a listener built from this activity and
 * the container, and loads the banner. The pause and resume hooks forward the lifecycle to
 * IronSource. Back opens ActivityFirst and destroys the banner without calling super, so this
 * screen is not finished and stays in the back stack.
 */
package com.quarorel.voicechanger3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import base.BaseActivity;

import app.listeners.AboutBannerListener;
import app.listeners.AboutRecreateClickListener;

public class ActivityAbout extends BaseActivity {

    public Handler handler = new Handler();

    public IronSourceBannerLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Create banner, here we can choose ISBannerSize.SMART , ISBannerSize.LARGE, ISBannerSize.RECTANGLE
        bannerLayout = IronSource.createBanner(this,ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);


        // Index 0 places the banner ahead of the container's other children; LinearLayout converts
        // the FrameLayout params to its own type and keeps MATCH_PARENT width and WRAP_CONTENT
        // height.
        bannerContainer.addView(bannerLayout, 0, layoutParams);

        // The banner is loaded twice. This load uses a named placement and runs before any
        // listener is attached. The second load, below, uses the default placement and runs after
        // the listener is set.
        IronSource.loadBanner(bannerLayout,"DefaultBanner");
        bannerContainer.setGravity(Gravity.CENTER);


        bannerLayout.setBannerListener(new AboutBannerListener(this,bannerContainer));

        IronSource.loadBanner(bannerLayout);



        ConnectivityManager connectivityManager = ((ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. The check runs only here,
        // so a connection lost later shows no dialog.
        if (activeNetInfo == null) {

            // Internet  no  Connectivity.
            final Dialog dialog = new Dialog(ActivityAbout.this);
            dialog.setContentView(R.layout.alert_dialog);
            // Not cancelable, so back presses and outside taps leave it open; only the button's
            // listener can act.
            dialog.setCancelable(false);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            Button button = dialog.findViewById(R.id.alertbtn);
            button.setOnClickListener(new AboutRecreateClickListener(this));
            dialog.show();
        }

    }





    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityFirst.class));
        IronSource.destroyBanner(bannerLayout);
        handler.removeMessages(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
}
