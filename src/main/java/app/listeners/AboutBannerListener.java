package app.listeners;

import android.widget.LinearLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.quarorel.voicechanger3.ActivityAbout;

/**
 * Only a failed load and a dismissed ad screen trigger work here.
 */
public class AboutBannerListener implements BannerListener {
    public static final long RELOAD_DELAY_MS = 30000;
    public final ActivityAbout activity;
    public final LinearLayout layout;
    public AboutBannerListener(ActivityAbout a,LinearLayout l) {
        activity =a;
        layout = l;
    }
    @Override
    public void onBannerAdLoaded() {

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // After a delay, and while this screen lives, the banner is put back into the container
        // cleared below and requested again, so failures do not repeat at once.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed() && activity.bannerLayout.getParent() == null) {
                    layout.addView(activity.bannerLayout, 0);
                    IronSource.loadBanner(activity.bannerLayout);
                }
            }
        }, RELOAD_DELAY_MS);

        // Clear the banner container on the UI thread after a failed load
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.removeAllViews();
            }
        });


    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {
        // Reload once the ad's full-screen view closes.
        IronSource.loadBanner(activity.bannerLayout);

    }

    @Override
    public void onBannerAdLeftApplication() {

    }
}
