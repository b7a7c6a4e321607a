/*
 * Runs ActivityUpdate against the local data server, so its store link comes from the data file.
 * It checks that back does not leave the screen. It also checks that the update button opens the
 * link only once the package manager can resolve an app for it. The Before and After pair sets and
 * clears the host property around each test, so no other test class fetches from a stopped server.
 */
package com.quarorel.voicechanger3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import appdata.DataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remote.FirebaseValueFetcher;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private DataServer server;

    @Before
    public void startServer() throws Exception {
        server = new DataServer(DataServer.DATA);
        System.setProperty(FirebaseValueFetcher.HOST_SETTING, server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(FirebaseValueFetcher.HOST_SETTING);
        server.stop();
    }

    @Test
    public void updateOpensTheFetchedStoreLinkWhenAnAppCanHandleIt() throws Exception {
        // storeLink is static and outlives activities, so it is emptied first; the loop below
        // waits for it to become non-empty.
        ActivityUpdate.storeLink = "";
        ActivityUpdate update = Robolectric.buildActivity(ActivityUpdate.class).setup().get();
        // Up to 100 rounds of 50 ms, about 5 s, let the fetch thread finish, and idle then
        // delivers its posted result.
        for (int i = 0; i < 100 && ActivityUpdate.storeLink.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String link = "https://play.google.com/store/apps/details?id=com.quarorel.voicechanger3";
        assertEquals(link, ActivityUpdate.storeLink);

        update.onBackPressed();
        assertFalse(update.isFinishing());
        update.findViewById(R.id.btnupdate).performClick();
        // With no app able to handle the view intent, the click starts nothing.
        assertNull(shadowOf(update).getNextStartedActivity());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "store.example.Details";
        // Registering a ResolveInfo for exactly this intent makes resolution succeed, so the same
        // click now starts it.
        shadowOf(update.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
        update.findViewById(R.id.btnupdate).performClick();
        assertEquals(link, shadowOf(update).getNextStartedActivity().getDataString());
    }
}
