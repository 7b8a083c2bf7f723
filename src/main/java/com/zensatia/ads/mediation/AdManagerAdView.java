/*
 * Rotates banner ads from several ad-network adapters inside one container view, following a
 * per-slot schedule read from stored JSON config or from default schedules. A background thread
 * ticks every 300 ms and posts work back to the thread that built this object. There,
 * processSchedule checks whether the current item's display time has passed and, if so, sends the
 * chosen AdSchedule to loadBannerPlatform through a Handler message. loadBannerPlatform builds the
 * adapter by class name and gives it Handlers for load, failure, request and click events; these
 * show or hide the view, set the next start time and reach the registered listeners. onResume
 * starts the loop, onPause stops it after a 500 ms debounce, and onDestroy tears everything down.
 */
package com.zensatia.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zensatia.ads.mediation.adapter.BaseAdView;
import com.zensatia.ads.mediation.common.Config;
import com.zensatia.ads.mediation.model.AdSchedule;
import com.zensatia.ads.mediation.util.LogUtil;
import com.zensatia.ads.mediation.util.Preference;
import com.zensatia.ads.mediation.util.TrackerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Handlers below are created when the fields are initialized, so they bind to the Looper of
 * the thread running the constructor; that thread must have a Looper, and every schedule step and
 * adapter event runs on it.
 */
public class AdManagerAdView {

    /**
     * Deprecated and Use {@link AdListenerV2} instead
     */
    @Deprecated
    public interface AdListener {
        void onAdClicked(String adName);

        void onAdFailedToLoad(String adName);

        void onAdLoaded(String adName);

        void onAdRequested(String adName);
    }

    /**
     * Used for forwarding events in addition to the deprecated AdListener; both may be set at once
     * and both receive every event.
     */
    public interface AdListenerV2 {
        void onAdClicked(String adName);

        /**
         * The reason is taken from the "reason" entry of the adapter's failure message data, or
         * "General Failure" when it has none.
         */
        void onAdFailedToLoad(String adName, String reason);

        void onAdLoaded(String adName);

        void onAdRequested(String adName);
    }

    /**
     * Shared by every instance; filled by setDefaultSchedule or, once, from the first parsed
     * config when it is still empty, and read by initWithDefaultSchedule.
     */
    private static List<AdSchedule> sDefaultSchedules = new ArrayList<AdSchedule>();

    private Context mContext;

    private String mAppId;

    private String mSlotId;

    private String mAdapterPath;

    /**
     * Per-view defaults set by setViewDefaultSchedule; when non-empty they take precedence over
     * the shared defaults in getDefaultScedules.
     */
    private List<AdSchedule> mDefaultSchedules = new ArrayList<AdSchedule>();

    /**
     * Index into mAdScheduleList of the item to show on the next due tick; processSchedule wraps
     * it to 0 past the end.
     */
    private int mNextAdIdx;
    /**
     * Wall-clock time in ms before which processSchedule does nothing; 0 means the next tick loads
     * immediately.
     */
    private long mNextAdStartTime;

    /**
     * True when the inventory's "policy" is anything other than 1; selects the failure and success
     * handling in loadBannerPlatform.
     */
    private boolean mIsPriority = false;

    /**
     * Read from "guardtime" in the inventory; when positive, each item is checked against
     * AdGuardTimeDB before loading. mPopoverTimeMs is only stored and returned by
     * getPopoverTimeMs.
     */
    private long mGuardTimeSec = 0;
    private long mPopoverTimeMs = 0;

    private Map<String, String>
            mProperties = new HashMap<String, String>();

    /**
     * When false, updateSchedule ignores stored config and uses the default schedules.
     */
    private boolean mSchedulSyncEnabled = true;

    /**
     * Receives processSchedule posts from scheduleThread, so that scheduling runs on the
     * constructing thread and not on the background thread.
     */
    private Handler mScheduleHandler = new Handler();

    private AdListener mAdListener;

    private AdListenerV2 mAdListenerV2;

    private AdViewContainer mAdViewContainer = null;

    private scheduleThread mScheduleThread = null;

    /**
     * Set by recordUserActionTime and passed into every AdContext created for the adapters; 0
     * until first recorded.
     */
    private long mUserActionTime = 0;

    /**
     * Replaced wholesale by updateSchedule and refilled by loadDefaultSchedule; processSchedule
     * reads it by index each tick.
     */
    private ArrayList<AdSchedule>
            mAdScheduleList = new ArrayList<AdSchedule>();

    /**
     * Cache holding one adapter view per class name; getAdView reuses entries, and pause, resume
     * and destroy iterate it.
     */
    private ArrayList<BaseAdView> mAdViewList = new ArrayList<BaseAdView>();

    /**
     * Message 100 carries the schedule in obj, its index in arg1 and the list size in arg2;
     * processSchedule clears pending messages before sending, so only the newest request is
     * handled.
     */
    private Handler mPlatformHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int what = msg.what;

            switch (what) {
                case 100:
                    if (msg.obj instanceof AdSchedule) {
                        AdSchedule schedule = (AdSchedule) msg.obj;
                        loadBannerPlatform(schedule, msg.arg1, msg.arg2);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Forwards each event to both listener kinds; each call is wrapped separately so that an
     * exception in one listener neither stops the other nor escapes into the event Handler.
     */
    private AdListenerV2 mAdEventDelegator = new AdListenerV2() {

        @Override
        public void onAdClicked(String adName) {
            if (mAdListener != null) {
                try {
                    mAdListener.onAdClicked(adName);
                } catch (Exception e) {
                }
            }

            if (mAdListenerV2 != null) {
                try {
                    mAdListenerV2.onAdClicked(adName);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onAdFailedToLoad(String adName, String errorMsg) {
            if (mAdListener != null) {
                try {
                    mAdListener.onAdFailedToLoad(adName);
                } catch (Exception e) {
                }
            }

            if (mAdListenerV2 != null) {
                try {
                    mAdListenerV2.onAdFailedToLoad(adName, errorMsg);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onAdLoaded(String adName) {
            if (mAdListener != null) {
                try {
                    mAdListener.onAdLoaded(adName);
                } catch (Exception e) {
                }
            }

            if (mAdListenerV2 != null) {
                try {
                    mAdListenerV2.onAdLoaded(adName);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onAdRequested(String adName) {
            if (mAdListener != null) {
                try {
                    mAdListener.onAdRequested(adName);
                } catch (Exception e) {
                }
            }

            if (mAdListenerV2 != null) {
                try {
                    mAdListenerV2.onAdRequested(adName);
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * The raw config JSON last applied by updateSchedule; isScheduleUpdate compares it with the
     * stored value to detect a changed config.
     */
    private String mScheduleData = null;

    private AdType mAdType = AdType.BANNER;

    /**
     * Used only to delay mPauseTask; the task is non-null exactly while a pause is pending.
     */
    private Handler mHandler = new Handler();
    private Runnable mPauseTask = null;

    /**
     * The context must be an Activity, because the container is looked up by id in its view
     * hierarchy; if no view has that id the container is null, and the schedule then never starts
     * because startSchedule and processSchedule both require it.
     */
    public AdManagerAdView(Context context, String siTd, int containerId) {
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            AdViewContainer container = (AdViewContainer) act
                    .findViewById(containerId);

            init(context, siTd, container);
        } else {
            throw new IllegalArgumentException(
                    "Wrong context, context is not activity!");
        }
    }

    public AdManagerAdView(Context context, String siTd,
                           AdViewContainer container) {

        init(context, siTd, container);
    }

    /**
     * Lets onResume or onDestroy arriving within the 500 ms pause delay cancel the pending pause,
     * so a quick pause and resume does not stop the rotation.
     */
    private void cancelPauseTask() {
        if (mPauseTask == null)
            return;

        mHandler.removeCallbacks(mPauseTask);
        mPauseTask = null;
    }

    /**
     * Order matters: pending load messages are dropped first so that no adapter is loaded into a
     * container being torn down. The container is then detached and destroyed, and each adapter
     * view is detached and destroyed, each failure caught on its own so that one bad adapter does
     * not stop the rest.
     */
    private void destroy() {
        mPlatformHandler.removeCallbacksAndMessages(null);
        try {
            if (mAdViewContainer != null) {
                stopSchedule();

                ViewGroup parent = (ViewGroup) mAdViewContainer.getParent();
                if (parent != null)
                    parent.removeView(mAdViewContainer);

                mAdViewContainer.destroyAdsContainer();
                mAdViewContainer = null;
            }
        } catch (Exception e) {
        }

        try {
            BaseAdView adView = null;
            int size = mAdViewList.size();
            for (int i = 0; i < size; i++) {
                adView = mAdViewList.get(i);
                if (adView.isAttached()) {
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null)
                        parent.removeView(adView);

                    adView.setAttached(false);
                }

                try {
                    adView.onDestroy();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
        mAdViewList.clear();

        resetData();
    }

    /**
     * Runs 500 ms after onPause. It returns early when no schedule thread exists, i.e. the view
     * was never resumed or is already paused. After stopping, it reloads the schedule if the
     * stored config changed while running, so the next resume uses it.
     */
    private void doPause() {
        synchronized (this) {
            try {
                if (mScheduleThread == null)
                    return;

                stopSchedule();
                pause();
                resetData();

                if (isScheduleUpdate()) {
                    updateSchedule();
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Called from scheduleThread; removing earlier callbacks first keeps at most one
     * processSchedule queued even if the target thread falls behind the 300 ms ticks.
     */
    private void doSchedule() {
        mScheduleHandler.removeCallbacksAndMessages(null);
        mScheduleHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                processSchedule();
            }
        }, 0);
    }

    /**
     * The class name is the full adapter path built in loadBannerPlatform. A new instance needs a
     * public constructor taking a Context, is given its AdContext through onCreated, and is
     * cached. When the class cannot be found or constructed, null is returned and the caller
     * treats it as a load failure.
     */
    private BaseAdView getAdView(String adviewName, AdSchedule schedule) {
        BaseAdView adView = null;

        // reuse a previously created view of the same class
        int size = mAdViewList.size();
        for (int i = 0; i < size; i++) {
            adView = mAdViewList.get(i);
            if (adView.getClass().getName().equals(adviewName)) {
                return adView;
            }
        }

        adView = null;
        try {
            adView = (BaseAdView) Class.forName(adviewName)
                    .getConstructor(Context.class).newInstance(mContext);
            adView.onCreated(AdContext.create(mSlotId, schedule, mAdType,
                    mUserActionTime));

            mAdViewList.add(adView);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return adView;
    }

    /**
     * Falls back to the shared defaults only when no per-view defaults were set.
     */
    private List<AdSchedule> getDefaultScedules() {
        if (mDefaultSchedules.size() > 0)
            return mDefaultSchedules;

        return sDefaultSchedules;
    }

    /**
     * Must run before anything else, as updateSchedule needs mAppId to build the preference key.
     * An empty adapter path from Config falls back to the built-in adapter package.
     */
    private void init(Context context, String siTd, AdViewContainer container) {
        mContext = context;
        mSlotId = siTd;
        mAdViewContainer = container;

        LogUtil.getInstance().debug("[AdManagerAdView] init");

        mAppId = Config.getInstance().getAppId(mContext);
        LogUtil.getInstance().debug(
                "[AdManagerAdView] AppId : "
                        + Config.getInstance().getAppId(mContext));

        mAdapterPath = Config.getInstance().getAdapterPath(mContext, mSlotId);
        if (TextUtils.isEmpty(mAdapterPath)) {
            mAdapterPath = "com.zensatia.ads.mediation.adapter";
        }

        updateSchedule();
    }

    /**
     * Runs each default schedule's adapter's static onInit(Context, AdContext) by reflection, so
     * adapters can set themselves up before any view is created. Each adapter is tried on its own:
     * a missing class or method only prints a stack trace and moves on. The empty slot id passed
     * to Config selects the path not tied to a slot.
     */
    public static void initWithDefaultSchedule(Context context) {
        String adapterPath = Config.getInstance().getAdapterPath(context, "");
        if (TextUtils.isEmpty(adapterPath)) {
            adapterPath = "com.zensatia.ads.mediation.adapter";
        }

        // Each item's class name is the path plus the item name plus "AdView", matching the name
        // used in loadBannerPlatform.
        for (AdSchedule schedule : sDefaultSchedules) {
            String adapterName = adapterPath + "." + schedule.name + "AdView";
            try {
                Class<?> clazz = Class.forName(adapterName);

                // onInit
                Method method = clazz.getMethod("onInit", Context.class,
                        AdContext.class);
                if (method != null) {
                    AdContext adContext = AdContext.create("", schedule,
                            AdType.BANNER, 0);
                    method.invoke(null, context, adContext);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when a non-empty config is stored and either none has been applied yet or it
     * differs from mScheduleData; an empty stored value never counts as an update.
     */
    private boolean isScheduleUpdate() {
        String newResponse = Preference.getStringValue(mContext,
                "app_config_data_" + mAppId, "");
        if (!TextUtils.isEmpty(newResponse)) {
            if (TextUtils.isEmpty(mScheduleData)) {
                return true;
            } else {
                if (!mScheduleData.equals(newResponse)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * idx and size come from processSchedule and describe the item's position when the load was
     * requested; the failure path uses them to decide how long to wait before the next item.
     */
    private void loadBannerPlatform(AdSchedule adSchedule, int idx, int size) {
        final String adName = adSchedule.name;
        String adviewName = mAdapterPath + "." + adName + "AdView";

        LogUtil.getInstance().info("[AdManagerAdView] loadBannerPlatform" + " (index : "
                        + idx + ", size : " + size + ", name : " + adviewName + ")");

        // initialize view first
        int initNum = mAdViewList.size();
        // Every cached adapter is reset before the new load, including the one about to be reused.
        for (int i = 0; i < initNum; i++) {
            BaseAdView tempAdView = mAdViewList.get(i);
            tempAdView.reset();
        }

        BaseAdView adView = getAdView(adviewName, adSchedule);

        try {
            final BaseAdView loader = adView;
            final AdSchedule schedule = adSchedule;
            // Codes 1, 2 and 3 from the adapter report impression, request and click to
            // TrackerUtil, only when mediation tracking is enabled globally.
            Handler trackerHandler = new Handler() {

                public void handleMessage(android.os.Message msg) {
                    int what = msg.what;

                    switch (what) {
                        case 1: // impression
                            if (AdManager.isMediationTrackerEnabled()) {
                                TrackerUtil.getInstance().trackImpression(adName,
                                        mSlotId, mAppId);
                            }
                            break;
                        case 2: // adrequest
                            if (AdManager.isMediationTrackerEnabled()) {
                                TrackerUtil.getInstance().trackRequest(adName,
                                        mSlotId, mAppId);
                            }
                            break;
                        case 3: // clicked
                            if (AdManager.isMediationTrackerEnabled()) {
                                TrackerUtil.getInstance().trackClick(adName,
                                        mSlotId, mAppId);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

            // Codes from the adapter: -1 failed, 1 loaded, 2 requested, 3 clicked. The same code
            // -1 is also sent locally for guard-time skips, a null adapter and load exceptions, so
            // those take the failure path too.
            Handler eventHandler = new Handler() {

                @Override
                public void handleMessage(android.os.Message msg) {
                    int what = msg.what;

                    switch (what) {
                        case -1:
                            try {
                                mAdViewContainer.hidePlatform(loader, adName);
                            } catch (Exception e) {
                            }

                            String errorMsg = "General Failure";
                            if (msg.getData() != null) {
                                errorMsg = msg.getData().getString("reason", "General Failure");
                            }

                            // In priority mode a failure moves on at once to the next item, which
                            // processSchedule already selected; only after the last item fails is
                            // there a 3 s pause. Example: idx 2 of size 3 gives now + 3000 ms, idx
                            // 0 gives 0.
                            if (mIsPriority) {
                                boolean doRequestNextAd = true;

                                if ((idx + 1) >= size) {
                                    mNextAdStartTime = new Date().getTime() + 3 * 1000;
                                    doRequestNextAd = false;
                                }

                                if (doRequestNextAd) {
                                    mNextAdStartTime = 0;
                                }
                            } else {
                                // In rotation mode the failure time is stored on the item. If the
                                // next item, wrapping to 0 after the last, also failed within 10
                                // s, the next attempt waits 3 s; otherwise it starts on the next
                                // tick. Example: next item failed 4 s ago gives now + 3000, failed
                                // 12 s ago or never gives 0.
                                try {
                                    long currTime = new Date().getTime();
                                    schedule.failedTime = currTime;

                                    int nextIdx = idx + 1;
                                    if (nextIdx > (mAdScheduleList.size() - 1)) {
                                        nextIdx = 0;
                                    }

                                    AdSchedule nextSchedule = mAdScheduleList.get(nextIdx);
                                    long nextFailedTime = nextSchedule.failedTime;
                                    if (nextFailedTime > 0) {
                                        if (currTime - nextFailedTime > 10 * 1000) { // next schedule failed more than 10 sec ago
                                            mNextAdStartTime = 0;
                                        } else {
                                            mNextAdStartTime = currTime + 3 * 1000;
                                        }
                                    } else {
                                        mNextAdStartTime = 0;
                                    }
                                } catch (Exception e) {
                                    mNextAdStartTime = 0;
                                }
                            }

                            if (mAdEventDelegator != null) {
                                try {
                                    mAdEventDelegator.onAdFailedToLoad(adName, errorMsg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            break;
                        case 1:
                            try {
                                mAdViewContainer.showPlatform(loader, adName);
                            } catch (Exception e) {
                            }

                            // Records the display so that later guard-time checks for this slot
                            // and adapter can skip it.
                            AdGuardTimeDB.getInstance().notifyAdDisplayed(mSlotId, adName);

                            // in priority mode, restart the schedule from the
                            // first item once an ad has been displayed
                            if (mIsPriority) {
                                mNextAdIdx = 0;
                            }

                            if (mAdEventDelegator != null) {
                                try {
                                    mAdEventDelegator.onAdLoaded(adName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            break;
                        case 2:
                            if (mAdEventDelegator != null) {
                                try {
                                    mAdEventDelegator.onAdRequested(adName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 3:
                            if (mAdEventDelegator != null) {
                                try {
                                    mAdEventDelegator.onAdClicked(adName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

            if (adView != null) {
                // A skip goes through the failure path, so the item is hidden and the next start
                // time is adjusted as for a real failure.
                if (mGuardTimeSec > 0) {
                    boolean skipRequired = AdGuardTimeDB.getInstance().isSkipRequired(mSlotId, adName, mGuardTimeSec);
                    if (skipRequired) {
                        LogUtil.getInstance().info("Skip Ad(" + adName + ") by guardTime(" + mGuardTimeSec + ")");
                        eventHandler.sendEmptyMessage(-1);

                        return;
                    }

                }

                // Listeners are attached on every load because a cached adapter is reused for
                // later schedule items and must report against the current item's closures.
                adView.setAdListener(eventHandler);
                adView.setAdListenerForTracker(trackerHandler);

                // BringToFront
                try {
                    mAdViewContainer.bringToFront(adView, adName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // And load
                try {
                    // A fresh AdContext carries the current ad type and user action time on each
                    // load; any Throwable from the adapter is turned into a failure event.
                    adView.load(AdContext.create(mSlotId, adSchedule, mAdType,
                            mUserActionTime));
                } catch (Throwable e) {
                    e.printStackTrace();
                    eventHandler.sendEmptyMessage(-1);
                }
            } else {
                eventHandler.sendEmptyMessage(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when sync is off or no config is stored; copies rather than aliases the defaults, so
     * later changes to them do not affect the running list.
     */
    private void loadDefaultSchedule() {
        LogUtil.getInstance().info("[AdManagerAdView] loadDefaultSchedule");

        mAdScheduleList.clear();
        mAdScheduleList.addAll(getDefaultScedules());
    }

    /**
     * Parses comma-separated key=value pairs with surrounding spaces trimmed, e.g. "a=1, b = 2"
     * gives {a=1, b=2}. An entry without '=' is skipped, and in "a=b=c" only "b" is kept for a.
     * Null or empty input leaves the map empty.
     */
    private void loadProperties(String properties) {
        mProperties.clear();
        if (TextUtils.isEmpty(properties))
            return;

        try {
            String[] splitedProperties = properties.split(",");
            for (String splitedProperty : splitedProperties) {
                try {
                    String[] splited = splitedProperty.split("=");
                    mProperties.put(splited[0].trim(), splited[1].trim());
                } catch (Exception e) {
                    // Invalid property..
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each adapter is reset and then paused; a failure in one adapter's onPause does not stop the
     * others.
     */
    private void pause() {
        // Reset and pause adView if any
        BaseAdView adView = null;

        try {
            int size = mAdViewList.size();
            for (int i = 0; i < size; i++) {
                adView = mAdViewList.get(i);
                adView.reset();

                try {
                    adView.onPause();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the constructing thread each tick. An empty list triggers a reload and nothing is
     * shown until a later tick. Otherwise the item at mNextAdIdx is shown only when its start time
     * is due. Example: three items lasting 30, 20 and 10 s with mNextAdIdx 2 load item 2, set
     * mNextAdIdx to 0 and the next start to now + 10000 ms.
     */
    private void processSchedule() {
        if (mAdViewContainer == null) {
            return;
        }

        try {
            if (mAdScheduleList.size() == 0) {
                updateSchedule();
                return;
            }

            long currenttime = new Date().getTime();

            int idx = 0;
            if (currenttime >= mNextAdStartTime) {
                idx = mNextAdIdx;

                // return to first order if the index is out of range
                if (mAdScheduleList.size() <= idx) {
                    idx = 0;
                }
                AdSchedule schedule = mAdScheduleList.get(idx);

                // prepare for next schedule ? idx+1 : 0
                int nextAdIdx = idx + 1;

                if (mAdScheduleList.size() > nextAdIdx) {
                    mNextAdIdx = nextAdIdx;
                } else {
                    mNextAdIdx = 0;
                }

                // Success handling may later change this start time (priority mode resets the
                // index), and failure handling always does.
                mNextAdStartTime = currenttime + (schedule.sec * 1000);

                if (mPlatformHandler != null) {
                    mPlatformHandler.removeCallbacksAndMessages(null);
                    mPlatformHandler.sendMessage(Message.obtain(
                            mPlatformHandler, 100, idx, mAdScheduleList.size(),
                            schedule));
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Makes the next tick start from the first item without waiting.
     */
    private void resetData() {
        LogUtil.getInstance().debug("[AdManagerAdView] resetData");

        mNextAdIdx = 0;
        mNextAdStartTime = 0;
    }

    private void resume() {
        // Resume adview if any
        BaseAdView adView = null;

        try {
            int size = mAdViewList.size();
            for (int i = 0; i < size; i++) {
                adView = mAdViewList.get(i);

                try {
                    adView.onResume();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Affects every instance and initWithDefaultSchedule; the list passed in is copied, so later
     * changes to it are not seen.
     */
    public static void setDefaultSchedule(List<AdSchedule> defaultSchedules) {
        sDefaultSchedules.clear();
        sDefaultSchedules.addAll(defaultSchedules);
    }

    /**
     * Does nothing to the thread when the container is null or a thread already exists; clearing
     * the start time makes the first tick load at once. The config timer is started either way.
     */
    private void startSchedule() {
        LogUtil.getInstance().info("[AdManagerAdView] startSchedule");

        if (mAdViewContainer != null) {
            if (mScheduleThread == null) {
                mNextAdStartTime = 0;
                mScheduleThread = new scheduleThread();
                mScheduleThread.start();
            }
        }
        Config.getInstance().startConfigTimer(mContext, mAppId);

    }

    /**
     * Interrupting wakes the thread from its sleep so that its loop ends, and clearing
     * mScheduleHandler drops any processSchedule already posted.
     */
    private void stopSchedule() {
        LogUtil.getInstance().info("[AdManagerAdView] stopSchedule");

        try {
            if (mScheduleThread != null) {
                mScheduleThread.interrupt();
                mScheduleThread = null;
            }

            mScheduleHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }

        Config.getInstance().stopConfigTimer();

        mNextAdStartTime = 0;
    }

    /**
     * Reads the stored config for this app. It looks for the inventory whose iid equals the slot
     * id and whose type is 1, then reads its policy, guard time, popover time, properties and line
     * items. Each line item's "key" names the adapter and "duration" gives its display seconds. If
     * parsing throws, or no inventory matches, the previous schedule list stays in use.
     */
    private void updateSchedule() {
        LogUtil.getInstance().info("[AdManagerAdView] updateSchedule");

        String newResponse = Preference.getStringValue(mContext,
                "app_config_data_" + mAppId, "");
        LogUtil.getInstance()
                .debug("[AdManagerAdView] responseData : " + newResponse);

        if (mSchedulSyncEnabled && !TextUtils.isEmpty(newResponse)) {
            boolean doInitWithDefaultSchedule = false;
            // On the first parse, if no shared defaults exist yet, the parsed items become the
            // shared defaults and their adapters are initialized; this happens only when parsing
            // produced items.
            if (mScheduleData == null && sDefaultSchedules.size() <= 0) {
                doInitWithDefaultSchedule = true;
            }

            mScheduleData = newResponse;

            try {
                JSONObject resData = new JSONObject(newResponse);
                JSONObject inventoryData = resData.optJSONObject("data");
                JSONArray inventories = inventoryData.getJSONArray("inventory");

                if (inventories != null) {
                    JSONObject inventory = null;
                    for (int i = 0; i < inventories.length(); i++) {
                        JSONObject obj = inventories.getJSONObject(i);
                        String iid = obj.getString("iid");
                        int type = obj.getInt("type");

                        if (iid.equals(mSlotId) && type == 1) {
                            inventory = inventories.getJSONObject(i);
                            break;
                        }
                    }

                    if (inventory != null) {
                        int priority = inventory.optInt("policy", 1);
                        mIsPriority = (priority == 1 ? false : true);

                        mGuardTimeSec = inventory.optLong("guardtime", 0);
                        mPopoverTimeMs = inventory.optLong("potime", 0);

                        // load custom properties
                        loadProperties(inventory.optString("properties"));

                        ArrayList<AdSchedule> newScheduleList = new ArrayList<AdSchedule>();
                        JSONArray items = inventory.getJSONArray("lineitem");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject obj = items.getJSONObject(i);

                            AdSchedule schedule = new AdSchedule();
                            String name = obj.getString("key");
                            schedule.name = name;
                            schedule.sec = obj.getInt("duration");

                            schedule.tag = obj.optString("tag");
                            newScheduleList.add(schedule);
                        }

                        mAdScheduleList = newScheduleList;
                        LogUtil.getInstance().debug("[AdManagerAdView] updateSchedule done!");
                    }
                }
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }

            if (doInitWithDefaultSchedule && mAdScheduleList.size() > 0) {
                sDefaultSchedules.addAll(mAdScheduleList);
                initWithDefaultSchedule(mContext);
            }
        } else {
            loadDefaultSchedule();
        }
    }

    /**
     * A change resets the rotation and reloads: disabling switches to the default schedules,
     * enabling reapplies the stored config.
     */
    public void enableSchedulSync(boolean enable) {
        if (mSchedulSyncEnabled == enable)
            return;

        mSchedulSyncEnabled = enable;
        resetData();
        updateSchedule();
    }

    public long getPopoverTimeMs() {
        return mPopoverTimeMs;
    }

    /**
     * The map returned is the live one that updateSchedule clears and refills.
     */
    public Map<String, String> getProperties() {
        return mProperties;
    }

    public String getProperty(String key) {
        return mProperties.get(key);
    }

    /**
     * Cancelling the pending pause first keeps doPause from running on an already destroyed view.
     */
    public void onDestroy() {
        LogUtil.getInstance().info("[AdManagerAdView] onDestroy");

        synchronized (this) {
            try {
                cancelPauseTask();

                stopSchedule();
                destroy();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pausing is deferred by 500 ms so that an onResume within that window cancels it; repeated
     * calls while a pause is pending are ignored.
     */
    public void onPause() {
        LogUtil.getInstance().info("[AdManagerAdView] onPause");
        synchronized (this) {
            if (mPauseTask != null) {
                LogUtil.getInstance().info(
                        "[AdManagerAdView] Skip!! pause task is already scheduled!");
                return;
            }

            mPauseTask = new Runnable() {
                @Override
                public void run() {
                    mPauseTask = null;
                    doPause();
                }
            };

            mHandler.postDelayed(mPauseTask, 500);
        }
    }

    /**
     * Returns early while the schedule thread exists, since the rotation is still running; this
     * also covers a pause that was just cancelled above. On OutOfMemoryError the view stops and
     * tears itself down instead of continuing.
     */
    public void onResume() {
        LogUtil.getInstance().info("[AdManagerAdView] onResume");
        synchronized (this) {
            cancelPauseTask();

            if (mScheduleThread != null) {
                return;
            }

            try {
                resume();
                startSchedule();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();

                try {
                    stopSchedule();
                    destroy();
                } catch (Exception e1) {
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Records the time of the latest user action; it is passed to the ad
     * views with each load.
     */
    public void recordUserActionTime() {
        mUserActionTime = new Date().getTime();
    }

    /**
     * Deprecated and Use {@link AdManagerAdView#setAdListener(AdListenerV2)} instead
     */
    @Deprecated
    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void setAdType(AdType adType) {
        mAdType = adType;
    }

    /**
     * The list passed in is copied, and it is used only when sync is off or no config is stored.
     */
    public void setViewDefaultSchedule(List<AdSchedule> defaultSchedules) {
        mDefaultSchedules.clear();
        mDefaultSchedules.addAll(defaultSchedules);
    }

    public void setAdListener(AdListenerV2 listener) {
        mAdListenerV2 = listener;
    }

    /**
     * Ticks until interrupted, calling doSchedule about every 300 ms; only scheduling requests
     * leave this thread.
     */
    public class scheduleThread extends Thread {

        private scheduleThread() {
        }

        @Override
        public void run() {
            try {
                while (!isInterrupted()) {
                    try {
                        doSchedule();
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        this.interrupt();
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

}
