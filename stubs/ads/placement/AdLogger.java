// Stand-in for the DisplayIO SDK's controller singleton (also called AdSdk, and d_2 in the adapter): init with the app id, the placements, the log and the ad-server client.
package ads.placement;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import ads.error.AdError2;
import ads.error.AdErrorType;
import ads.error.AdLoadException;
import ads.error.ErrorLevel;
import ads.error.ErrorReportException;
import ads.identifier.DeviceInfo;
import ads.identifier.Listener;
import ads.listener.AdResponseListener;
import ads.listener.SdkInitListener;
import stub.ads.LocalAdSource;

/**
 * init reads the device info, then asks the ad server (AdNetworkClient) for the app's placements;
 * each gets the AdPlacement subclass its type uses. The state belongs to the Application it was
 * initialized with: another Application (a new process) starts uninitialized.
 */
public class AdLogger {
    private static final String TAG = "DioSdk";
    private static AdLogger instance;

    public final Settings settings = new Settings();
    public DeviceInfo deviceInfo;

    private final Config config = new Config();
    private final AdNetworkClient networkClient = new AdNetworkClient();
    private final Map<String, AdPlacement> placements = new HashMap<>();
    private Context context;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private String siteId;
    private boolean initialized;
    private boolean initializing;
    private int viewabilityDelay = 1000;
    private int viewThreshold = 50;

    public static synchronized AdLogger getInstance() {
        if (instance == null) {
            instance = new AdLogger();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized && isCurrentApp();
    }

    public boolean isSdkReady() {
        return isInitialized();
    }

    public void init(Context ctx, Activity host, String appId, final SdkInitListener listener) {
        if (!isCurrentApp()) {
            reset(ctx.getApplicationContext());
        } else if (initialized || initializing) {
            return;
        }
        if (ctx instanceof Activity) {
            activity = new WeakReference<>((Activity) ctx);
        }
        if (host != null) {
            activity = new WeakReference<>(host);
        }
        if (TextUtils.isEmpty(appId)) {
            failInit(listener, AdErrorType.ErrorMisc, "No app id");
            return;
        }
        initializing = true;
        siteId = appId;
        deviceInfo = new DeviceInfo(context, new Listener() {
            @Override
            public void onSuccess() {
                Object ua = deviceInfo.getInfo().get("ua");
                settings.map.put("ua", ua == null ? "" : ua.toString());
                networkClient.requestConfig(siteId, new AdResponseListener() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        failInit(listener, AdErrorType.ErrorMisc, errorCode + " " + errorMessage);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject list = response.optJSONObject("placements");
                        if (list == null) {
                            failInit(listener, AdErrorType.ErrorNoPlacementsSectionInResponse, "No placements section in response");
                            return;
                        }
                        viewabilityDelay = response.optInt("viewabilityDelay", viewabilityDelay);
                        viewThreshold = response.optInt("viewThreshold", viewThreshold);
                        for (Iterator<String> ids = list.keys(); ids.hasNext(); ) {
                            String id = ids.next();
                            JSONObject data = list.optJSONObject(id);
                            AdPlacement placement = data == null ? null : newPlacement(id, data.optString("type"));
                            if (placement == null) {
                                log("Unknown placement type for " + id, Log.WARN, TAG);
                                continue;
                            }
                            try {
                                placement.parseData(data);
                                placements.put(id, placement);
                            } catch (ErrorReportException e) {
                                log("Bad placement " + id, Log.WARN, TAG);
                            }
                        }
                        initializing = false;
                        initialized = true;
                        if (listener != null) {
                            listener.onInit();
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                failInit(listener, AdErrorType.ErrorMisc, "No device info");
            }
        });
    }

    private static AdPlacement newPlacement(String id, String type) {
        switch (type) {
            case "banner":
            case "mediumrectangle":
                return new ViewAd(id);
            case "infeed":
            case "interstitial":
                return new AdLoadState(id);
            case "interscroller":
                return new StylePlacement(id);
            case "outstreamvideo":
                return new ThemePlacement(id);
            case "rewardedvideo":
                return new RewardedPlacement(id);
            case "native":
                return new NativePlacement(id);
            default:
                return null;
        }
    }

    private void failInit(SdkInitListener listener, AdErrorType type, String message) {
        initializing = false;
        log("Init failed: " + message, Log.ERROR, TAG);
        if (listener != null) {
            listener.onInitError(new AdError2(type, message));
        }
    }

    private boolean isCurrentApp() {
        return context != null && context == ActivityThread.currentApplication();
    }

    private void reset(Context appContext) {
        context = appContext;
        placements.clear();
        settings.map.clear();
        deviceInfo = null;
        siteId = null;
        initialized = false;
        initializing = false;
        activity = new WeakReference<>(null);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public AdPlacement getPlacement(String placementId) throws AdLoadException {
        if (!isInitialized()) {
            throw new AdLoadException("SDK is not initialized");
        }
        AdPlacement placement = placements.get(placementId);
        if (placement == null) {
            throw new AdLoadException("No placement with id " + placementId);
        }
        return placement;
    }

    public AdPlacement findPlacement(String placementId) throws AdLoadException {
        return getPlacement(placementId);
    }

    public AdPlacement getTheme(String placementId) throws AdLoadException {
        return getPlacement(placementId);
    }

    public Context getContext() {
        return isCurrentApp() ? context : null;
    }

    public Activity getActivity() {
        return activity.get();
    }

    public Config getConfig() {
        return config;
    }

    public AdNetworkClient getNetworkClient() {
        return networkClient;
    }

    public String getSiteId() {
        return siteId;
    }

    public long getViewabilityDelay() {
        return viewabilityDelay;
    }

    public int getViewThreshold() {
        return viewThreshold;
    }

    public int getViewabilityThreshold() {
        return viewThreshold;
    }

    public void log(String message, int priority, String tag) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), tag, message);
    }

    public void log(String message, String trace, ErrorLevel level) {
        logErrorWithData(message, trace, null, level);
    }

    public void log(String message, String trace, JSONObject data, ErrorLevel level) {
        logErrorWithData(message, trace, data, level);
    }

    public void logError(String message, ErrorLevel level) {
        logErrorWithData(message, "", null, level);
    }

    public void logError(String message, String trace, ErrorLevel level) {
        logErrorWithData(message, trace, null, level);
    }

    public void logError(String message, int priority, String tag) {
        log(message, priority, tag);
    }

    public void logErrorWithTrace(String message, String trace, ErrorLevel level) {
        logErrorWithData(message, trace, null, level);
    }

    /** The SDK reports errors to its server; the stand-in writes them to the log. */
    public void logErrorWithData(String message, String trace, JSONObject data, ErrorLevel level) {
        Log.w(TAG, "[" + level.getLabel() + "] " + message + (data != null ? " " + data : "")
                + (TextUtils.isEmpty(trace) ? "" : "\n" + trace));
    }

    public static class Settings {
        final Map<String, Object> map = new HashMap<>();

        public Map<String, Object> getMap() {
            return map;
        }
    }

    public class Config {
        /** The device info sent with every ad request, a new object each time. */
        public JSONObject getRequestParams() {
            return deviceInfo == null ? new JSONObject() : new JSONObject(deviceInfo.getInfo());
        }
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity a) {
            activity = new WeakReference<>(a);
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (activity.get() == a) {
                activity = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
