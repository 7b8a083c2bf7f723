// Stand-in for com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitorManager (absent settings monitor lib): opens a settings screen.
package com.zenvitec.lib.buzzsettingsmonitor;

import android.app.Activity;
import android.content.Intent;

public class SettingsMonitorManager {
    /** Opens the settings; the monitor brings the user back with the result when they return. */
    public void openSettingsActivity(OverlaySettingsMonitor settingsMonitor, Activity activity, Intent settingsIntent) {
        activity.startActivity(settingsIntent);
        settingsMonitor.startMonitoring();
    }
}
