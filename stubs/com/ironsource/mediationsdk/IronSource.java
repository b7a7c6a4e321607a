package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the ironSource mediation SDK, which no registry here serves. There is no ad network:
 * a load answers on the main thread through the listener set by then, as loaded or ready.
 */
public final class IronSource {

    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (banner.listener != null) {
                    // Always reports loaded; the real SDK requests an ad from the network and may
                    // call onBannerAdLoadFailed instead.
                    banner.listener.onBannerAdLoaded();
                }
            }
        });
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        loadBanner(banner);
    }

    /** Takes the banner out of its container; null is allowed and does nothing. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    // Always reports ready; the real SDK may call onInterstitialAdLoadFailed
                    // instead.
                    interstitialListener.onInterstitialAdReady();
                }
            }
        });
    }

    /** With no ad network the interstitial has nothing to draw: it is reported as shown. */
    public static void showInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdOpened();
            // onInterstitialAdClosed is never called here, while the real SDK calls it when the
            // user dismisses the ad.
            interstitialListener.onInterstitialAdShowSucceeded();
        }
    }

    /** No ad plays here, so there is nothing to pause. */
    public static void onPause(Activity activity) {
    }

    /** No ad plays here, so there is nothing to resume. */
    public static void onResume(Activity activity) {
    }
}
