/*
 * Starts each screen reached from the menu and checks where its buttons and the back key lead,
 * using Robolectric's record of started intents. It also checks whether the screen finishes and
 * whether an ad banner sits in banner_container. Clicks go by visible label rather than by id: the
 * helper walks the content view tree depth-first and clicks the first TextView whose text equals
 * the string resource. Each loop pass builds a fresh activity, so every button starts from the
 * same state.
 */
package com.quarorel.voicechanger3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The screens behind the welcome screen, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Clicks the view of the activity's content that shows the given string. */
    private static void click(Activity activity, int text) {
        // Fails the test when no view shows that text, or when its click has no listener, since
        // performClick returns false without one.
        assertTrue(click(activity.findViewById(android.R.id.content), activity.getString(text)));
    }

    private static boolean click(View view, String text) {
        // contentEquals compares characters, so a styled label matches the plain string, and
        // buttons match because they are TextViews.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // The instanceof check in the condition makes non-matching leaf views fall through to
        // false. The first match in child order wins and stops the walk.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasBanner(Activity activity) {
        // Looks only at the container's first child; an empty container gives null, which
        // instanceof turns into false.
        return ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0)
                instanceof IronSourceBannerLayout;
    }

    private static String started(Activity activity) {
        // Consumes the next started intent, so two calls read two different starts. When nothing
        // was started, getComponent is called on null and throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainMenuOpensItsScreens() {
        // buttons and screens are parallel arrays: the label at index i must start the screen at
        // index i.
        int[] buttons = {R.string.about, R.string.change_voice, R.string.effects};
        Class<?>[] screens = {ActivityAbout.class, ActivityForth.class, ActivityEffect.class};
        for (int i = 0; i < buttons.length; i++) {
            ActivityFirst first = Robolectric.buildActivity(ActivityFirst.class).setup().get();
            assertTrue(hasBanner(first));
            click(first, buttons[i]);
            assertEquals(screens[i].getName(), started(first));
            assertTrue(first.isFinishing());
            // Leaving the menu must also take the banner out of banner_container.
            assertFalse(hasBanner(first));
        }

        ActivityFirst first = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        click(first, R.string.rate);
        Intent store = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the store by a market URI for the app's own package and leaves the menu
        // running.
        assertEquals("market://details?id=com.quarorel.voicechanger3", store.getDataString());
        assertFalse(first.isFinishing());

        first.onBackPressed();
        assertEquals(ActivityWelcome.class.getName(), started(first));
    }

    @Test
    public void aboutShowsItsBannerAndBackLeadsToTheMenu() {
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        assertTrue(hasBanner(about));
        about.onBackPressed();
        assertEquals(ActivityFirst.class.getName(), started(about));
    }

    @Test
    public void effectsPlayTheirSamples() {
        int[] buttons = {R.string.boy, R.string.girl, R.string.kid, R.string.man, R.string.old_man,
                R.string.old_woman, R.string.robot, R.string.woman};
        String archive = "https://ia801405.us.archive.org/";
        // Parallel to buttons. Several effects share one recording, so the test pins the exact URI
        // each label opens.
        String[] samples = {archive + "11/items/videoplayback_20220107_1446/videoplayback.mp4",
                "https://ia601408.us.archive.org/14/items/old-man_202201/girl.mpeg",
                "https://ia601408.us.archive.org/14/items/old-man_202201/baby.mpeg",
                archive + "11/items/videoplayback_20220107_1446/videoplayback.mp4",
                "https://archive.org/download/old-man_202201/old%20man.mpeg",
                archive + "11/items/videoplayback_20220107_1446/videoplayback.mp4",
                archive + "31/items/robot_202201/robot.mp4",
                "https://archive.org/download/old-man_202201/woman.mpeg"};
        for (int i = 0; i < buttons.length; i++) {
            ActivityEffect effect = Robolectric.buildActivity(ActivityEffect.class).setup().get();
            click(effect, buttons[i]);
            Intent play = shadowOf(effect).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, play.getAction());
            assertEquals(samples[i], play.getDataString());
            // The view intent carries both the URI and the audio type, and the effects screen
            // shows no banner.
            assertEquals("audio/*", play.getType());
            assertFalse(hasBanner(effect));
        }

        ActivityEffect effect = Robolectric.buildActivity(ActivityEffect.class).setup().get();
        effect.onBackPressed();
        assertEquals(ActivityFirst.class.getName(), started(effect));
    }

    @Test
    public void eachVoiceLeadsToTheResult() {
        // All four voice labels lead to the same result screen, and the chooser finishes each
        // time.
        for (int choice : new int[] {R.string.man, R.string.woman, R.string.kid, R.string.old}) {
            ActivityForth forth = Robolectric.buildActivity(ActivityForth.class).setup().get();
            click(forth, choice);
            assertEquals(ActivitySixth.class.getName(), started(forth));
            assertTrue(forth.isFinishing());
        }

        ActivityForth forth = Robolectric.buildActivity(ActivityForth.class).setup().get();
        forth.onBackPressed();
        assertEquals(ActivityFirst.class.getName(), started(forth));
    }

    @Test
    public void resultWaitsFourSecondsThenLeadsBack() {
        // Created only: showing the window advances the clock by a few frames.
        ActivitySixth sixth = Robolectric.buildActivity(ActivitySixth.class).create().get();
        // Creation alone already attaches the result screen's banner.
        assertTrue(hasBanner(sixth));
        // At 3999 ms the wait layout is still visible and one more millisecond hides it, which
        // pins the delay at exactly 4000 ms after creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals(View.VISIBLE, sixth.waitLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, sixth.waitLayout.getVisibility());

        // Back and the back button both lead to the menu, but only the button finishes the result
        // screen.
        sixth.onBackPressed();
        assertEquals(ActivityFirst.class.getName(), started(sixth));
        assertFalse(sixth.isFinishing());

        click(sixth, R.string.back);
        assertEquals(ActivityFirst.class.getName(), started(sixth));
        assertTrue(sixth.isFinishing());
    }

    @Test
    public void offlineDialogShowsOnlyWithNoNetworkAndRecreatesTheScreen() {
        Robolectric.buildActivity(ActivityAbout.class).setup();
        // Robolectric's default connectivity reports an active network, so no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next screen that is created sees itself offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<ActivityAbout> controller = Robolectric.buildActivity(ActivityAbout.class).setup();
        ActivityAbout about = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // The dialog's button recreates the activity; once the looper runs, the controller holds a
        // new instance.
        dialog.findViewById(R.id.alertbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(about, controller.get());
    }
}
