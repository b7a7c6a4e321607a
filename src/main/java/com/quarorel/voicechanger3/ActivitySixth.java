/*
 * Result screen. It shows a wait overlay for four seconds, requests an interstitial ad that is
 * shown as soon as it is ready, and places a banner ad. onCreate posts the delayed hide, starts
 * the interstitial load, registers the listener, checks connectivity, and only then builds the
 * banner. Both exits start ActivityFirst, destroy the banner and clear the interstitial listener:
 * the back() button and the system back press. Only back() also finishes this screen.
 */
package com.quarorel.voicechanger3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import base.BaseActivity;

import app.listeners.SixthRecreateClickListener;
import app.listeners.SixthBannerListener;

public class ActivitySixth extends BaseActivity  {

    public Handler handler = new Handler();
    public RelativeLayout waitLayout;
    public IronSourceBannerLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixth);
        // Overlay that stays visible until the delayed runnable below sets it to GONE.
        waitLayout = findViewById(R.id.Wait_relative);



        // Hide the waiting overlay after four seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                waitLayout.setVisibility(View.GONE);
            }
        }, 4000);




        // The load is requested before the listener is set; readiness is handled by the listener
        // registered next.
        IronSource.loadInterstitial();

        // setInterstitialListener is a static IronSource call, so this anonymous listener stays
        // registered after the screen closes unless it is replaced; both exits set it to null.
        IronSource.setInterstitialListener(new InterstitialListener() {

            @Override
            public void onInterstitialAdReady() {
                Log.e("AdsLog", "Inter Ready ");
                // Showing directly from the ready callback means the ad appears as soon as it
                // loads, possibly while the wait overlay is still up.
                IronSource.showInterstitial();


            }
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                Log.e("AdsLog", "onInterstitialAdLoadFailed");
            }
            @Override
            public void onInterstitialAdOpened() {

            }
            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.e("AdsLog", "onInterstitialAdShowSucceeded");


            }
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.e("AdsLog", "onInterstitialAdShowFailed");
            }
            @Override
            public void onInterstitialAdClicked() {

            }
            @Override
            public void onInterstitialAdClosed() {

                Log.e("AdsLog", "onInterstitialAdClosed");


            }

        });




        ConnectivityManager connectivityManager = ((ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Unlike the other screens, this check runs before the banner is created. The banner is
        // still created and loaded when the dialog is shown.
        if (activeNetInfo == null) {

            // Internet  no  Connectivity.
            final Dialog dialog = new Dialog(ActivitySixth.this);
            dialog.setContentView(R.layout.alert_dialog);
            dialog.setCancelable(false);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            Button button = dialog.findViewById(R.id.alertbtn);
            button.setOnClickListener(new SixthRecreateClickListener(this));

            dialog.show();
        }


        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Create banner, here we can choose ISBannerSize.SMART , ISBannerSize.LARGE, ISBannerSize.RECTANGLE
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);


        bannerContainer.addView(bannerLayout, 0, layoutParams);
       // First load uses the named placement before the listener is attached; the second load
       // follows once the listener is set.
       IronSource.loadBanner(bannerLayout, "DefaultBanner");
        bannerContainer.setGravity(Gravity.CENTER);

        bannerLayout.setBannerListener(new SixthBannerListener(this, bannerContainer));
        IronSource.loadBanner(bannerLayout);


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

    public void back(View view) {
        startActivity(new Intent(  this,ActivityFirst.class));
        finish();
        IronSource.destroyBanner(bannerLayout);
        // Clearing the listener stops a late ready callback from calling showInterstitial after
        // this screen is gone.
        IronSource.setInterstitialListener(null);
    }

    /**
     * Same cleanup as back(), but without finish or super, so this screen remains under the new
     * ActivityFirst.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(  this,ActivityFirst.class));
       IronSource.destroyBanner(bannerLayout);
        IronSource.setInterstitialListener(null);
        handler.removeMessages(0);


    }
}
