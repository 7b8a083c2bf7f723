// Stand-in for the Mezzomedia AdMan SDK's helpers: app state, network state and popup sizing.
package ads.sdk.common;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AdHelper {
    private AdHelper() {
    }

    /** True while no activity of the app is visible. */
    public static boolean isAppInBackground(Context context, String placement) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The largest whole multiple of size that fits into available (e.g. 160 into 360 gives 320),
     * or available when size does not fit at all.
     */
    public static float fitSize(int size, float available) {
        if (size <= 0 || available < size) {
            return available;
        }
        return size * (int) (available / size);
    }
}
