// Stand-in for the com.zenvitec BI library's app information repository interface (absent).
package com.zenvitec.bi.domain;

import com.zenvitec.bi.entity.AppInfo;

public interface AppInfoRepository {
    interface OnAppInfoLoadedListener {
        void onAppInfoLoaded(AppInfo appInfo);

        void onFailure();
    }

    void fetchAppInfo(String appId, String guid, OnAppInfoLoadedListener listener);

    void storeAppInfo(AppInfo appInfo);

    void getStoredAppInfo(OnAppInfoLoadedListener listener);
}
