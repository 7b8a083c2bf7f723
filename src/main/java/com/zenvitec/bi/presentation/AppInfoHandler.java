/*
 * Keeps the most recent AppInfo for one app id and serves it through AppInfoHolder. init runs
 * GetAppInfo and caches every AppInfo it delivers, so the cached value may change twice per init.
 * getAppInfo returns null until the first delivery.
 */
package com.zenvitec.bi.presentation;

import com.zenvitec.bi.data.repository.app.AppInfoHolder;
import com.zenvitec.bi.domain.GetAppInfo;
import com.zenvitec.bi.entity.AppInfo;
import com.zenvitec.lib.BuzzLog;

public class AppInfoHandler implements AppInfoHolder {

    public static final String TAG = "AppInfoHandler";

    public interface OnAppInitListener {
        void onInitSuccess(AppInfo appInfo);
    }

    public final String appId;
    public final GetAppInfo appInfoUseCase;

    public AppInfo appInfo;

    public AppInfoHandler(String appId, GetAppInfo appInfoUseCase) {
        this.appId = appId;
        this.appInfoUseCase = appInfoUseCase;
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void init(final OnAppInitListener initListener) {
        // The guid of the cached info goes along with the request; before any info has arrived,
        // null is sent.
        String guid = appInfo == null ? null : appInfo.getGuid();
        appInfoUseCase.execute(appId, guid, new GetAppInfo.OnAppInfoUpdatedListener() {
            @Override
            public void onAppInfoUpdated(AppInfo appInfo) {
                AppInfoHandler.this.appInfo = appInfo;
                // initListener is optional and, like the cache, may be called twice: once for
                // stored info and once for fetched info.
                if (initListener != null) {
                    initListener.onInitSuccess(appInfo);
                }
            }

            @Override
            public void onFailure() {
                // A failed fetch is only logged: initListener is not told, and the cached appInfo
                // keeps its previous value.
                BuzzLog.e(TAG, "Failed to fetch app information for buzz intelligence.");
            }
        });
    }

}
