/*
 * Sets up the voice-type menu the same way as the other screens. In onCreate, a banner is inserted
 * first in the banner container, loaded by placement name, given a listener holding this activity
 * and the container, and loaded again. If no network is active, a blocking dialog is shown. Back
 * returns to ActivityFirst without calling super, so this screen is left running underneath. Each
 * choice passes nothing to the next screen.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import base.BaseActivity;

import app.listeners.ForthBannerListener;
import app.listeners.ForthRecreateClickListener;

/**
 * Menu of four choices that all lead to ActivitySixth, the result screen. Each choice finishes
 * this screen and destroys its banner.
 */
public class ActivityForth extends BaseActivity {
    public Handler handler=new Handler();
    public IronSourceBannerLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forth);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Create banner, here we can choose ISBannerSize.SMART , ISBannerSize.LARGE, ISBannerSize.RECTANGLE
        bannerLayout = IronSource.createBanner(this,ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);


        // LinearLayout converts these FrameLayout params to its own type, keeping MATCH_PARENT
        // width and WRAP_CONTENT height; index 0 puts the banner before the container's other
        // children.
        bannerContainer.addView(bannerLayout, 0, layoutParams);

        // This load uses the named placement and runs before the listener exists; the listener is
        // attached next and only then is the second, default load made.
        IronSource.loadBanner(bannerLayout,"DefaultBanner");
        bannerContainer.setGravity(Gravity.CENTER);
        bannerLayout.setBannerListener(new ForthBannerListener(this,bannerContainer));
        IronSource.loadBanner(bannerLayout);



        ConnectivityManager connectivityManager = ((ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and only then is the dialog
        // built; the check is not repeated later.
        if (activeNetInfo == null) {

            // Internet  no  Connectivity.
            final Dialog dialog = new Dialog(ActivityForth.this);
            dialog.setContentView(R.layout.alert_dialog);
            // With cancelable false, neither back nor a tap outside closes the dialog.
            dialog.setCancelable(false);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            // Set before show, so the standard dialog animations apply from the first display.
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            Button button = dialog.findViewById(R.id.alertbtn);
            button.setOnClickListener(new ForthRecreateClickListener(this));
            dialog.show();
        }
    }


    /**
     * All four methods start the same ActivitySixth with no extras, so the target cannot tell
     * which choice was made.
     */
    public void man(View view) {
        startActivity(new Intent(  this,ActivitySixth.class));
        // finish does not end the method, so destroyBanner below still runs after teardown has
        // been requested.
        finish();
        IronSource.destroyBanner(bannerLayout);

    }

    public void woman(View view) {
        startActivity(new Intent(  this,ActivitySixth.class));
        finish();
        IronSource.destroyBanner(bannerLayout);
    }

    public void kid(View view) {
        startActivity(new Intent(  this,ActivitySixth.class));
        finish();
        IronSource.destroyBanner(bannerLayout);
    }

    public void old(View view) {
        startActivity(new Intent(  this,ActivitySixth.class));
        finish();
        IronSource.destroyBanner(bannerLayout);
    }

    @Override
    public void onBackPressed() {
        // Starts ActivityFirst and releases the banner, but without super this screen stays in the
        // back stack.
        startActivity(new Intent(  this,ActivityFirst.class));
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
