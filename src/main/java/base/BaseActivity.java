package base;

import android.app.Activity;

/**
 * The base of every screen: a plain Activity, since the screens call nothing beyond Activity's.
 */
public class BaseActivity extends Activity {
}
