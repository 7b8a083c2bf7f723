package com.zensatia.ads.mediation.util;

import android.util.Log;

/**
 * Log output of the mediation library.
 */
public class LogUtil {
    private static final String TAG = "AdMediation";
    private static LogUtil s_instance = null;

    public synchronized static LogUtil getInstance() {
        if (s_instance == null) {
            s_instance = new LogUtil();
        }
        return s_instance;
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void error(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
