// Stand-in for the Mezzomedia AdMan SDK's init-info cache (absent): the last init info, its request time and the
// bridge-changed flag, in shared preferences.
package ad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class InitInfoStore {
    public static final String PREFS = "adman_initinfo";

    private InitInfoStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The cached init info, or "" when none. */
    public static String readInitInfo(Context context) {
        return prefs(context).getString("initinfo", "");
    }

    /** When the cached init info was requested (ms), or 0. */
    public static long readLastRequestTime(Context context) {
        return prefs(context).getLong("request_time", 0);
    }

    public static void saveInitInfo(Context context, String initInfo, long requestTime) {
        prefs(context).edit().putString("initinfo", initInfo).putLong("request_time", requestTime).apply();
    }

    /** "1" when the bridge version changed with the last init info, else "0". */
    public static void setBridgeChanged(Context context, String changed) {
        prefs(context).edit().putString("bridge_changed", changed).apply();
    }
}
