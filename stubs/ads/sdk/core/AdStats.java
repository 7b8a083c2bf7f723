// Stand-in for the Mezzomedia AdMan SDK's usage statistics: its server is not reachable, so the event is only logged.
package ads.sdk.core;

import android.content.Context;
import android.util.Log;

import com.mmc.man.data.AdData;

public final class AdStats {
    private AdStats() {
    }

    public static void report(Context context, String event, AdData data, String placement, String autoFinish) {
        Log.d("MZ_", "stats: " + event + " id " + (data == null ? "-" : data.r()) + " placement " + placement);
    }
}
