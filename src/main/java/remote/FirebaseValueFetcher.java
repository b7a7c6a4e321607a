/*
 * Each fetch starts a new thread that downloads the body and parses it with JSONTokener into
 * whatever JSON value it holds. That value is wrapped in a DataSnapshot. Either outcome is posted
 * to the handler that initialize built from the context's main looper. initialize must therefore
 * run before any fetch, because fetch copies the static mainHandler at the moment it is called.
 */
package remote;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.database.DataSnapshot;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads one value of the app's remote data: the JSON body found at a URL. The request runs off the
 * main thread; the value, or the error, reaches the listener on the main thread.
 */
public class FirebaseValueFetcher {

    /**
     * The system property that, when set (say to "http://127.0.0.1:8080"), takes the place of the
     * URL's scheme and host, so that the data can be served from this machine.
     */
    public static final String HOST_SETTING = "appdata.url";

    /**
     * Shared by every fetcher; set by initialize and read once per fetch.
     */
    private static Handler mainHandler;

    private final String url;

    public static void initialize(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public FirebaseValueFetcher(String url) {
        this.url = url;
    }

    public void fetch(final FirebaseValueListener listener) {
        // Captured on the caller's thread, so a later initialize does not change where this fetch
        // reports.
        final Handler handler = mainHandler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // nextValue gives a JSONObject, JSONArray, String, Boolean, Number or
                    // JSONObject.NULL. A body of the text null therefore arrives as that sentinel,
                    // while an empty body throws a JSONException that goes to onError.
                    final DataSnapshot snapshot = new DataSnapshot(new JSONTokener(read()).nextValue());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(snapshot);
                        }
                    });
                } catch (IOException | JSONException e) {
                    // Only IO and JSON failures reach onError. A 404 makes openStream throw a
                    // FileNotFoundException whose message is the URL, which is what the fetcher
                    // test looks for in the text.
                    final FirebaseDatabaseError error = new FirebaseDatabaseError(e.toString());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        }).start();
    }

    private String read() throws IOException {
        URL target = new URL(url);
        String host = System.getProperty(HOST_SETTING);
        if (host != null) {
            target = new URL(host + target.getFile());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = target.openStream()) {
            byte[] buffer = new byte[4096];
            // read returns -1 only at the end of the stream; each pass copies just the n bytes it
            // got.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        // Decoded as UTF-8 whatever charset the server declares.
        return body.toString("UTF-8");
    }
}
