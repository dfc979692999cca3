/*
 * Logs its arguments joined by "|" at info level; a null argument prints as "null".
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * Records analytics events (to the log).
 */
public final class Tracker {
    private static final String TAG = "Tracker";

    private Tracker() {
    }

    public static void track(String... params) {
        Log.i(TAG, TextUtils.join("|", params));
    }
}
