// Stand-in for the AdPie SDK's com.gomfactory.adpie.sdk.AdPieSDK: initialising only records the media id.
package com.gomfactory.adpie.sdk;

import android.content.Context;
import android.util.Log;

public class AdPieSDK {
    private static AdPieSDK instance;
    private boolean initialized;

    private AdPieSDK() {
    }

    public static synchronized AdPieSDK getInstance() {
        if (instance == null) {
            instance = new AdPieSDK();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(Context context, String mediaId) {
        Log.d("AdPieSDK", "initialize " + mediaId);
        initialized = true;
    }
}
