/*
 * Checks the error path of FirebaseValueFetcher end to end. A real local server answers 404 for a
 * path that holds no data. The failure must reach onError on the main looper, with a message that
 * names the path.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;

import appdata.DataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseValueFetcherTest {

    @Test
    public void aValueTheServerRefusesReachesOnError() throws Exception {
        DataServer server = new DataServer(DataServer.DATA);
        System.setProperty(FirebaseValueFetcher.HOST_SETTING, server.url());
        final FirebaseDatabaseError[] error = {null};
        try {
            FirebaseValueFetcher.initialize(RuntimeEnvironment.getApplication());
            // The property replaces the host part, so only the path reaches the local server,
            // which holds no value there.
            new FirebaseValueFetcher("https://appdata.example/VoiceApp/missing").fetch(new FirebaseValueListener() {
                @Override
                public void onValue(DataSnapshot snapshot) {
                    throw new AssertionError("a missing value was read: " + snapshot.getValue(Object.class));
                }

                @Override
                public void onError(FirebaseDatabaseError e) {
                    // Confirms the error was posted through the handler initialize built, not
                    // delivered on the fetch thread.
                    assertEquals(Looper.getMainLooper(), Looper.myLooper());
                    error[0] = e;
                }
            });
            // Polls for up to about 5 s: the sleep gives the fetch thread time, and idle runs any
            // callback it has posted.
            for (int i = 0; i < 100 && error[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.clearProperty(FirebaseValueFetcher.HOST_SETTING);
            server.stop();
        }
        // These asserts come after the finally, so the server is already stopped and the property
        // cleared when they fail. The message contains the path because the 404 exception's text
        // is the requested URL.
        assertNotNull(error[0]);
        assertTrue(error[0].getMessage().contains("/VoiceApp/missing"));
    }
}
