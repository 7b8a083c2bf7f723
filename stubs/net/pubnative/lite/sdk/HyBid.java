// Stand-in for PubNative's HyBid SDK net.pubnative.lite.sdk.HyBid: initialising only logs the app token.
package net.pubnative.lite.sdk;

import android.app.Application;
import android.util.Log;

public class HyBid {
    private HyBid() {
    }

    public static void initialize(String appToken, Application application) {
        Log.d("HyBid", "initialize " + appToken);
    }
}
