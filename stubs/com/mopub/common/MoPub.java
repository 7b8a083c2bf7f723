// Stand-in for the MoPub SDK's com.mopub.common.MoPub: there is no ad source, so initialising only records that it was done.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPub {
    private static volatile boolean sdkInitialized = false;

    private MoPub() {
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    /**
     * The listener is called on the main looper, as the SDK does.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        Log.d("MoPub", "initializeSdk " + configuration.adUnitId
                + ", log level " + configuration.logLevel
                + ", legitimate interest " + configuration.legitimateInterestAllowed
                + ", networks " + configuration.additionalNetworks
                + ", configured " + configuration.mediatedNetworkConfigurations.keySet());
        sdkInitialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationFinished();
                }
            });
        }
    }
}
