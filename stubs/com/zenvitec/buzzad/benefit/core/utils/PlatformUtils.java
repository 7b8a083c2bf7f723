// Stand-in for the com.zenvitec SDK's platform helpers (absent): whether a service of this app is running.
package com.zenvitec.buzzad.benefit.core.utils;

import android.app.ActivityManager;
import android.content.Context;

public final class PlatformUtils {
    private PlatformUtils() {
    }

    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getPackageName().equals(context.getPackageName())
                    && info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }
}
