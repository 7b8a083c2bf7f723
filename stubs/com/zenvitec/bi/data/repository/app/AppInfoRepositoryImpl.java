// Stand-in for the com.zenvitec BI library's app information repository (absent): keeps the app information in
// preferences and fetches it from the BI server stand-in (stub.zenvitec.EventServer).
package com.zenvitec.bi.data.repository.app;

import android.content.SharedPreferences;

import com.zenvitec.bi.domain.AppInfoRepository;
import com.zenvitec.bi.entity.AppInfo;

import stub.zenvitec.EventServer;

public class AppInfoRepositoryImpl implements AppInfoRepository {
    private final SharedPreferences preferences;

    public AppInfoRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void fetchAppInfo(String appId, String guid, OnAppInfoLoadedListener listener) {
        listener.onAppInfoLoaded(new AppInfo(appId, EventServer.assignGuid(appId, guid)));
    }

    @Override
    public void storeAppInfo(AppInfo appInfo) {
        preferences.edit().putString("app_id", appInfo.getAppId()).putString("guid", appInfo.getGuid()).apply();
    }

    @Override
    public void getStoredAppInfo(OnAppInfoLoadedListener listener) {
        String guid = preferences.getString("guid", null);
        if (guid == null) {
            listener.onFailure();
        } else {
            listener.onAppInfoLoaded(new AppInfo(preferences.getString("app_id", null), guid));
        }
    }
}
