// Stand-in for Unity Ads 3.x's com.unity3d.ads.UnityAds: initialising records the game id and keeps the listeners; no full-screen ads are played here.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, INTERNAL_ERROR, SHOW_ERROR
    }

    private static boolean initialized;
    private static final CopyOnWriteArrayList<IUnityAdsListener> listeners = new CopyOnWriteArrayList<>();

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        Log.d("UnityAds", "initialize " + gameId + (testMode ? " (test mode)" : ""));
        initialized = true;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }
}
