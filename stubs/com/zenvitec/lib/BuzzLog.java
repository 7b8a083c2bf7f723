// Stand-in for the com.zenvitec library's logger (absent): writes to the Android log.
package com.zenvitec.lib;

import android.util.Log;

public final class BuzzLog {
    private BuzzLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void d(String tag, Throwable throwable) {
        Log.d(tag, String.valueOf(throwable), throwable);
    }

    public static void w(String tag, Throwable throwable) {
        Log.w(tag, String.valueOf(throwable), throwable);
    }
}
