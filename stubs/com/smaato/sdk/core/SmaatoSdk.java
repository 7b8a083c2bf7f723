// Stand-in for the Smaato SDK's com.smaato.sdk.core.SmaatoSdk: settings are only recorded.
package com.smaato.sdk.core;

import android.app.Application;
import android.util.Log;

public class SmaatoSdk {
    private SmaatoSdk() {
    }

    public static void init(Application application, String publisherId) {
        Log.d("SmaatoSdk", "init " + publisherId);
    }

    public static void setGPSEnabled(boolean enabled) {
    }
}
