// Stand-in for the Mezzomedia AdMan SDK's log.
package ads.sdk.common;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "MZ_";
    /** Debug output (and stack traces) only while enabled. */
    public static boolean enabled = false;

    private AdLog() {
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    /** A line the ad page asks to log. */
    public static void log(String message) {
        info(message);
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
