/*
 * Main menu reached from the welcome screen. Like the other screens, it sets up a banner ad and
 * runs a one-time no-network check in onCreate. about, app and effect each start their target,
 * destroy the banner and finish this screen; the targets' own back handlers start ActivityFirst
 * again. ratee destroys the banner but leaves this screen open. Back starts ActivityWelcome
 * without calling super, so this screen is not finished.
 */
package com.quarorel.voicechanger3;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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

import app.listeners.FirstBannerListener;
import app.listeners.FirstRecreateClickListener;

public class ActivityFirst extends BaseActivity {

    public Handler handler=new Handler();
    public IronSourceBannerLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);



        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Create banner, here we can choose ISBannerSize.SMART , ISBannerSize.LARGE, ISBannerSize.RECTANGLE
        bannerLayout = IronSource.createBanner(this,ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);


        // LinearLayout converts these FrameLayout params to its own type; index 0 keeps the banner
        // ahead of other children in the container.
        bannerContainer.addView(bannerLayout, 0, layoutParams);

        // The first load uses the named placement and runs before the listener is attached; the
        // second load, after the listener is set, uses the default placement.
        IronSource.loadBanner(bannerLayout,"DefaultBanner");
        bannerContainer.setGravity(Gravity.CENTER);


      bannerLayout.setBannerListener(new FirstBannerListener(this,bannerContainer));

       IronSource.loadBanner(bannerLayout);



        ConnectivityManager connectivityManager = ((ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Null from getActiveNetworkInfo means no network is active. The dialog then covers the
        // window, ignores back, and its button gets a listener built from this activity.
        if (activeNetInfo == null) {

            // Internet  no  Connectivity.
            final Dialog dialog = new Dialog(ActivityFirst.this);
            dialog.setContentView(R.layout.alert_dialog);
            dialog.setCancelable(false);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            Button button = dialog.findViewById(R.id.alertbtn);
            button.setOnClickListener(new FirstRecreateClickListener(this));
            dialog.show();
        }
    }


    /**
     * The target is started first, then the banner is destroyed, then finish is called. finish
     * only schedules teardown, so the new screen has already been requested when this one closes.
     */
    public void about(View view) {
     startActivity(new Intent(  this,ActivityAbout.class));
     IronSource.destroyBanner(bannerLayout);
     finish();
    }

    /**
     * Opens ActivityForth, the four-choice screen, in the same start, destroy, finish order.
     */
    public void app(View view) {
        startActivity(new Intent(  this,ActivityForth.class));
        IronSource.destroyBanner(bannerLayout);
        finish();
    }

    public void effect(View view) {
        startActivity(new Intent(  this,ActivityEffect.class));
        IronSource.destroyBanner(bannerLayout);
        finish();
    }


    /**
     * Opens the store page for this app's own package name, in the store app or, with none, on
     * the web. For this package the URL ends in
     * "?id=com.quarorel.voicechanger3". The banner is destroyed first, but this screen is not
     * finished.
     */
    public void ratee(View view) {
        IronSource.destroyBanner(bannerLayout);
        try {

            // getPackageName returns the running package, so the link always follows the installed
            // app id rather than a fixed string.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    @Override
    public void onBackPressed() {
        // No super call, so this activity is not finished and ActivityWelcome is started on top of
        // it; the banner is released here.
        startActivity(new Intent(  this,ActivityWelcome.class));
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
