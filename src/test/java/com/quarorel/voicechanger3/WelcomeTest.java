/*
 * Tests the welcome screen, whose onCreate throws "This is a crash" after its views are set up.
 * The helper therefore creates it inside assertThrows and returns the half-initialised activity
 * that the controller still holds. What the agree button does depends on the static updateLink,
 * which each step sets before clicking. The back key toggles the exit card and the banner shown
 * beneath it.
 */
package com.quarorel.voicechanger3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The welcome screen; every test but the first starts behind the package check. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void launchOpensTheLayoutAndStopsAtThePackageCheck() {
        ActivityController<ActivityWelcome> controller = Robolectric.buildActivity(ActivityWelcome.class);
        // create throws this exact message, yet the views set up before the throw are already in
        // place, as the next lines check.
        RuntimeException crash = assertThrows(RuntimeException.class, controller::create);
        assertEquals("This is a crash", crash.getMessage());
        ActivityWelcome welcome = controller.get();
        // Before any back press the exit card is hidden and the agree button is shown.
        assertEquals(View.GONE, welcome.findViewById(R.id.cardview_dialoge).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.btnAgree).getVisibility());
    }

    /** The welcome screen as onCreate leaves it when the package check stops it. */
    private static ActivityWelcome welcome() {
        ActivityController<ActivityWelcome> controller = Robolectric.buildActivity(ActivityWelcome.class);
        // Any RuntimeException is accepted here; the first test pins its message.
        assertThrows(RuntimeException.class, controller::create);
        return controller.get();
    }

    @Test
    public void agreeFollowsTheUpdateLink() {
        ActivityWelcome welcome = welcome();
        // updateLink is static, so each value stays for later clicks and later tests; three values
        // are tried in turn.
        ActivityWelcome.updateLink = "goupdate";
        welcome.agreeButton.performClick();
        assertEquals(ActivityUpdate.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // An empty link shows the toast checked below and starts nothing.
        ActivityWelcome.updateLink = "";
        welcome.agreeButton.performClick();
        assertEquals("المرجو تشغيل الأنترنيت", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        ActivityWelcome.updateLink = "noupdate";
        welcome.agreeButton.performClick();
        // With noupdate the menu opens only after 100 ms. At 99 ms nothing has started. At 100 ms
        // the loading layout replaces the agree button and privacy layout, the menu starts and the
        // screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, welcome.loadingLayout.getVisibility());
        assertEquals(View.GONE, welcome.agreeButton.getVisibility());
        assertEquals(View.GONE, welcome.privacyLayout.getVisibility());
        assertEquals(ActivityFirst.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void backTogglesTheExitCard() {
        ActivityWelcome welcome = welcome();
        LinearLayout banners = welcome.findViewById(R.id.banner_container);
        // The first back shows the exit card, enables agree and puts a banner into
        // banner_container. The banner's minimum height equals 250 dp in pixels, and the delta of
        // 1 absorbs rounding.
        welcome.onBackPressed();
        assertEquals(View.VISIBLE, welcome.dialogCard.getVisibility());
        assertTrue(welcome.agreeButton.isEnabled());
        assertTrue(banners.getChildAt(0) instanceof IronSourceBannerLayout);
        assertEquals(250 * welcome.getResources().getDisplayMetrics().density,
                banners.getChildAt(0).getMinimumHeight(), 1);

        // A second back hides the card and disables agree again, so back alternates between the
        // two states.
        welcome.onBackPressed();
        assertEquals(View.GONE, welcome.dialogCard.getVisibility());
        assertFalse(welcome.agreeButton.isEnabled());

        welcome.onBackPressed();
        // No closes the card without finishing and leaves agree visible; yes then finishes the
        // screen.
        welcome.findViewById(R.id.btnno).performClick();
        assertEquals(View.GONE, welcome.dialogCard.getVisibility());
        assertEquals(View.VISIBLE, welcome.agreeButton.getVisibility());
        assertFalse(welcome.isFinishing());

        welcome.findViewById(R.id.btnyes).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        ActivityWelcome welcome = welcome();
        // The policy link must open exactly this URL in a view intent.
        welcome.findViewById(R.id.tvPrivacyPolicylink).performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://site.example/privacy", intent.getDataString());
    }
}
