/*
 * Starts a local data server and points FirebaseValueFetcher at it through the system property. It
 * then builds the requested or launcher activity and lets it run about five seconds of real and
 * looper time. Finally it draws the decor view into a PNG under target. The property is set before
 * the activity is built so the first fetch already reaches the local server. The finally block
 * stops the server and clears the property even when setup or drawing throws, so later tests in
 * the same JVM see neither.
 */
package com.quarorel.voicechanger3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import appdata.DataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import remote.FirebaseValueFetcher;

/**
 * Starts the app under Robolectric, its host here; not part of the test run (README):
 * mvn test -Dtest=Start [-Dscreen=ActivityFirst]. With the stand-in data server running and the
 * app pointed at it, it launches the manifest's launcher screen or the named one, runs the main
 * looper a few seconds and writes the screen's window to target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        DataServer server = new DataServer(DataServer.DATA);
        System.setProperty(FirebaseValueFetcher.HOST_SETTING, server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // An empty screen property, the default, selects the manifest's launcher intent.
            // Otherwise the value is a simple class name inside the app's package, such as
            // ActivityFirst.
            String screen = System.getProperty("screen", "");
            Intent intent = screen.isEmpty()
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent().setClassName(context, context.getPackageName() + "." + screen);
            // The class is taken from the intent's component so both cases build the same way;
            // asSubclass throws ClassCastException when the name is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // A RuntimeException in setup, such as the one the welcome screen's onCreate throws,
            // is printed rather than rethrown, so the partly created screen is still drawn.
            try {
                controller.setup();
            } catch (RuntimeException e) {
                System.out.println(type.getSimpleName() + " stopped: " + e.getMessage());
            }
            // Fifty rounds of a 100 ms real sleep and a 100 ms looper advance give background
            // threads, such as the fetcher's, real time to finish. Meanwhile, posted callbacks and
            // delays of up to about 5 s run.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View window = controller.get().getWindow().getDecorView();
            // A screen that was never laid out has zero width. It is then measured and laid out at
            // the display size, because createBitmap rejects a zero width.
            if (window.getWidth() == 0) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                window.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
                window.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            }
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + type.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + png.getAbsolutePath());
        } finally {
            server.stop();
            System.clearProperty(FirebaseValueFetcher.HOST_SETTING);
        }
    }
}
