// Stand-in for the Verizon Ads SDK's com.verizon.ads.VASAds: settings are only recorded.
package com.verizon.ads;

import android.app.Application;
import android.util.Log;

public class VASAds {
    /** Hears the ad server's answer to one ad request. */
    public interface AdRequestListener {
        void prepare(AdSession adSession);

        void onAdReceived(AdSession adSession, ErrorInfo errorInfo, boolean fromCache);
    }

    private VASAds() {
    }

    public static void setLogLevel(int level) {
    }

    public static boolean initialize(Application application, String siteId) {
        Log.d("VASAds", "initialize " + siteId);
        return true;
    }

    public static void setLocationEnabled(boolean enabled) {
    }

    public static void setCoppa(boolean coppa) {
    }
}
