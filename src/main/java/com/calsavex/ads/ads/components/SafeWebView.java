/*
 * Wraps WebView so that an exception thrown by setOverScrollMode is caught here instead of
 * reaching the caller, and is reported through AdLogger.
 */
package com.calsavex.ads.ads.components;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import ads.placement.AdLogger;

public class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        super(context);
    }

    @Override
    public void setOverScrollMode(int overscrollMode) {
        try {
            super.setOverScrollMode(overscrollMode);
        } catch (Exception e) {
            // An exception whose message is null is swallowed without being printed or logged.
            if(e.getMessage() != null) {
                e.printStackTrace();
                AdLogger.getInstance().logError("WebView Error: " + Log.getStackTraceString(e), 2, "SafeWebView");
            }
        }
    }
}
