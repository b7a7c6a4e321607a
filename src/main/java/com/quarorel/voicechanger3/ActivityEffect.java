/*
 * Lists voice samples and plays each one by handing a remote audio link to whatever installed app
 * views audio. onCreate sets up the same banner and no-network dialog as the other screens. The
 * banner goes first in its container, is loaded once by placement name, gets a listener holding
 * this activity and the container, and is loaded again. Each sample method fires an ACTION_VIEW
 * intent and destroys the banner, but does not finish this screen. Back opens ActivityFirst
 * without calling super, so this screen also stays running underneath.
 */
package com.quarorel.voicechanger3;

import android.app.Dialog;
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

import app.listeners.EffectBannerListener;
import app.listeners.EffectRecreateClickListener;

public class ActivityEffect extends BaseActivity {
    public Handler handler = new Handler();
    public IronSourceBannerLayout bannerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Create banner, here we can choose ISBannerSize.SMART , ISBannerSize.LARGE, ISBannerSize.RECTANGLE
        bannerLayout = IronSource.createBanner(this,ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);


        // LinearLayout converts these FrameLayout params to its own type, keeping full width and
        // wrapped height, and index 0 puts the banner before the container's other children.
        bannerContainer.addView(bannerLayout, 0, layoutParams);

        // This named-placement load runs before the listener is attached; only the second load
        // below has the listener in place.
        IronSource.loadBanner(bannerLayout,"DefaultBanner");
        bannerContainer.setGravity(Gravity.CENTER);
        bannerLayout.setBannerListener(new EffectBannerListener(this,bannerContainer));
        IronSource.loadBanner(bannerLayout);


        ConnectivityManager connectivityManager = ((ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Null means no network was active at creation time. The dialog then fills the window and
        // cannot be cancelled with back or an outside tap.
        if (activeNetInfo == null) {

            // Internet  no  Connectivity.
            final Dialog dialog = new Dialog(ActivityEffect.this);
            dialog.setContentView(R.layout.alert_dialog);
            dialog.setCancelable(false);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            Button button = dialog.findViewById(R.id.alertbtn);
            button.setOnClickListener(new EffectRecreateClickListener(this));
            dialog.show();
        }
    }


    public void boy(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("https://ia801405.us.archive.org/11/items/videoplayback_20220107_1446/videoplayback.mp4"), "audio/*");
        startActivity(i);
        // The banner is destroyed while this screen stays alive in the back stack; onResume only
        // forwards to IronSource and builds no replacement.
        IronSource.destroyBanner(bannerLayout);

    }

    public void girl(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("https://ia601408.us.archive.org/14/items/old-man_202201/girl.mpeg"), "audio/*");
        startActivity(i);
        IronSource.destroyBanner(bannerLayout);

    }


    public void kidd(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("https://ia601408.us.archive.org/14/items/old-man_202201/baby.mpeg"), "audio/*");
        startActivity(i);
        IronSource.destroyBanner(bannerLayout);

    }

    public void mann(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("https://ia801405.us.archive.org/11/items/videoplayback_20220107_1446/videoplayback.mp4"), "audio/*");
        startActivity(i);
        IronSource.destroyBanner(bannerLayout);

    }

    public void oldm(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("https://archive.org/download/old-man_202201/old%20man.mpeg"), "audio/*");
        startActivity(i);
        IronSource.destroyBanner(bannerLayout);

    }

    public void oldw(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("https://ia801405.us.archive.org/11/items/videoplayback_20220107_1446/videoplayback.mp4"), "audio/*");
        startActivity(i);
        IronSource.destroyBanner(bannerLayout);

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




    public void robot(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("https://ia801405.us.archive.org/31/items/robot_202201/robot.mp4"), "audio/*");
        startActivity(i);
        IronSource.destroyBanner(bannerLayout);

    }

    /**
     * Same pattern as the other samples: view intent with an audio type, then banner destroyed,
     * with this screen left open.
     */
    public void womann(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("https://archive.org/download/old-man_202201/woman.mpeg"), "audio/*");
        startActivity(i);
        IronSource.destroyBanner(bannerLayout);

    }
}
