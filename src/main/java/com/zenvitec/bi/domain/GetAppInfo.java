/*
 * Use case that loads AppInfo through AppInfoRepository. It first asks for the stored copy and
 * then fetches a fresh one, storing each fetched copy before passing it on. One execute call can
 * therefore notify its listener twice: once with the stored info and once with the fetched info.
 */
package com.zenvitec.bi.domain;

import com.zenvitec.bi.entity.AppInfo;

public class GetAppInfo {
  public interface OnAppInfoUpdatedListener {
    void onAppInfoUpdated(AppInfo appInfo);
    void onFailure();
  }

  public final AppInfoRepository repository;

  public GetAppInfo(AppInfoRepository repository) {
    this.repository = repository;
  }

  public final void refreshAppInfo(String appId, String guid, final GetAppInfo.OnAppInfoUpdatedListener listener) {
    repository.fetchAppInfo(appId, guid,
        new AppInfoRepository.OnAppInfoLoadedListener() {
          @Override
          public void onAppInfoLoaded(final AppInfo appInfo) {
            // Storing comes before notifying, so a listener that reads the repository in its
            // callback already finds the new copy.
            repository.storeAppInfo(appInfo);
            listener.onAppInfoUpdated(appInfo);
          }

          @Override
          public void onFailure() {
            listener.onFailure();
          }
        });
  }

  // Delivers the stored app info first (if any), then always fetches a fresh copy.
  public void execute(String appId, String guid, final OnAppInfoUpdatedListener listener) {
    repository.getStoredAppInfo(new AppInfoRepository.OnAppInfoLoadedListener() {
      @Override
      public void onAppInfoLoaded(AppInfo appInfo) {
        listener.onAppInfoUpdated(appInfo);
        refreshAppInfo(appId, guid, listener);
      }

      @Override
      public void onFailure() {
        // When nothing stored can be loaded, the refresh still runs; only a failed fetch reaches
        // listener.onFailure.
        refreshAppInfo(appId, guid, listener);
      }
    });
  }
}
