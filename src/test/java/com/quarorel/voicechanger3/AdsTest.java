/*
 * Drives the banner and interstitial ad paths of the real screens under Robolectric, whose main
 * looper is paused, so delayed posts run only when the test advances the clock. The first test
 * replaces the banner layout's listener with a Proxy that records method names. It then feeds
 * FirstBannerListener a failure and a dismissal. The second test starts ActivitySixth and reads
 * the lines logged under the AdsLog tag.
 */
package com.quarorel.voicechanger3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import app.listeners.FirstBannerListener;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void aFailedBannerComesBackLaterAndADismissedOneAsksAtOnce() {
        ActivityFirst first = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        LinearLayout container = first.findViewById(R.id.banner_container);
        BannerListener listener = new FirstBannerListener(first, container);
        final List<String> answers = new ArrayList<>();
        // The Proxy answers every BannerListener method by recording its name and returning null,
        // which suits the void methods it receives.
        first.bannerLayout.setBannerListener((BannerListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {BannerListener.class},
                (proxy, method, args) -> {
                    answers.add(method.getName());
                    return null;
                }));

        listener.onBannerAdLoadFailed(new IronSourceError(606, "no fill"));
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the failure nothing is attached or announced, because the retry waits
        // RELOAD_DELAY_MS.
        assertEquals(0, container.getChildCount());
        assertEquals(List.of(), answers);
        // Advancing exactly RELOAD_DELAY_MS runs the delayed reload. That puts bannerLayout into
        // the container and fires onBannerAdLoaded on the layout's listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirstBannerListener.RELOAD_DELAY_MS));
        assertSame(first.bannerLayout, container.getChildAt(0));
        assertEquals(List.of("onBannerAdLoaded"), answers);

        listener.onBannerAdScreenDismissed();
        shadowOf(Looper.getMainLooper()).idle();
        // A dismissal reloads with no delay: a plain idle is enough for the second
        // onBannerAdLoaded.
        assertEquals(List.of("onBannerAdLoaded", "onBannerAdLoaded"), answers);
    }

    @Test
    public void resultShowsTheInterstitialOnceReady() {
        Robolectric.buildActivity(ActivitySixth.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsLog")) {
            logs.add(item.msg);
        }
        // The expected messages must match the logged text exactly, trailing space included; the
        // list's toString becomes the failure message.
        assertTrue(logs.toString(), logs.contains("Inter Ready "));
        assertTrue(logs.toString(), logs.contains("onInterstitialAdShowSucceeded"));
    }
}
