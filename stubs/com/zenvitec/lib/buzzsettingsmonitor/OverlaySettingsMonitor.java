// Stand-in for com.zenvitec.lib.buzzsettingsmonitor.OverlaySettingsMonitor (absent settings monitor lib): reports the overlay setting's result.
package com.zenvitec.lib.buzzsettingsmonitor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class OverlaySettingsMonitor {
    public static final String KEY_SETTINGS_RESULT = "com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_RESULT";
    public static final String KEY_SETTINGS_REQUEST_CODE = "com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_REQUEST_CODE";
    static final long INTERVAL_MILLIS = 500L;
    static final int MAX_CHECKS = 240;
    private final Context context;
    private final Class<?> returnActivityClass;
    private final int requestCode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int checks;

    public OverlaySettingsMonitor(Context context, Class<?> returnActivityClass, int requestCode) {
        this.context = context.getApplicationContext();
        this.returnActivityClass = returnActivityClass;
        this.requestCode = requestCode;
    }

    /** Checks the setting every INTERVAL_MILLIS for two minutes; once granted, brings the user back to the return activity with the result. */
    void startMonitoring() {
        handler.postDelayed(this::check, INTERVAL_MILLIS);
    }

    private void check() {
        boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        if (granted) {
            context.startActivity(new Intent(context, returnActivityClass)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(KEY_SETTINGS_RESULT, true)
                    .putExtra(KEY_SETTINGS_REQUEST_CODE, requestCode));
        } else if (++checks < MAX_CHECKS) {
            handler.postDelayed(this::check, INTERVAL_MILLIS);
        }
    }
}
