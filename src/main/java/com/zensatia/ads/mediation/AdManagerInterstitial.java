/*
 * Loads and shows interstitials for one slot by trying ad adapters one at a time. The constructor
 * reads the app id and adapter package from Config and builds the schedule from the app config
 * cached in Preference, falling back to a static default list shared by all instances.
 * requestInterstitial rebuilds the schedule, picks a start index and calls
 * loadInterstitialPlatform, which requests one adapter and hands it a Handler. A failure message
 * starts the next attempt, and a load message records the name that show() later uses. Adapter
 * events reach both listener kinds through mAdEventDelegator, and lifecycle calls go to every
 * adapter created so far.
 */
package com.zensatia.ads.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zensatia.ads.mediation.adapter.BaseInterstitial;
import com.zensatia.ads.mediation.common.Config;
import com.zensatia.ads.mediation.customevent.CustomEventInterstitial;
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
 * Mediates one interstitial slot. It reads the slot's line items from cached app config, tries
 * adapters in order until one loads, and shows the loaded one. The adapter class is mAdapterPath +
 * "." + schedule name + "Interstitial", e.g. "com.zensatia.ads.mediation.adapter.FooInterstitial"
 * for name "Foo".
 */
public class AdManagerInterstitial {

    /**
     * Shared by every instance. It is filled by setDefaultSchedule, or seeded by updateSchedule
     * when both it and the instance's schedule were empty before parsing. It is copied into
     * mAdScheduleList when sync is off or no config is cached.
     */
    private static List<AdSchedule> sDefaultSchedules = new ArrayList<>();

    /**
     * When false, updateSchedule skips the cached config and uses the default schedules; a change
     * only takes effect on the next updateSchedule, which runs on every requestInterstitial.
     */
    private boolean mSchedulSyncEnabled = true;
    /**
     * Wall-clock milliseconds from recordUserActionTime, or 0 until it is called; passed to
     * adapters in every AdContext.
     */
    private long mUserActionTime = 0L;
    /**
     * Set to INTERSTITIAL by the constructor; setAdType changes the type handed to adapters on
     * later requests.
     */
    private AdType mAdType;

    private Context mContext;
    /**
     * Key/value pairs from the slot's "properties" string; getProperties returns this map itself,
     * and it is refilled only when the slot is found in the config.
     */
    private Map<String, String> mProperties = new HashMap<>();

    /**
     * Older listener without a failure reason; it may be set alongside AdListenerV2, and both
     * receive every event.
     */
    @Deprecated
    public interface AdListener {
        void onAdLoaded(String p);
        void onAdFailedToLoad(String p);
        void onAdShown(String p);
        void onAdDismissed(String p);
    }

    public interface AdListenerV2 {
        void onAdLoaded(String p);
        void onAdFailedToLoad(String p, String reason);
        void onAdShown(String p);
        void onAdDismissed(String p);
    }
    private AdListener mAdListener;
    private AdListenerV2 mAdListenerV2;

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }
    public void setAdListener(AdListenerV2 listener) {
        mAdListenerV2 = listener;
    }

    // 각 인터스티셜 광고들의 스케줄.
    private ArrayList<AdSchedule> mAdScheduleList = new ArrayList<>();

    // create 된 모든 인터스티셜 광고들.
    private ArrayList<BaseInterstitial> mInterstitialList = new ArrayList<>();

    private String mSlotId;
    private String mAppId;
    private String mAdapterPath;

    /**
     * Next index in mAdScheduleList to try, counted on past the end (taken modulo the size), so a
     * rotation request that starts at mRoundRobinIdx wraps round and tries every entry once.
     */
    private int mNextIntersIdx;
    /**
     * Rotation cursor: the schedule index where the next non-priority request starts. It moves on
     * by one after a successful load or after every entry has failed, and it may reach the list
     * size, which requestInterstitial then turns back into 0.
     */
    private int mRoundRobinIdx;
    /**
     * True when the slot's "policy" is anything but 1, the default; every request then starts from
     * index 0 instead of the rotation cursor.
     */
    private boolean mIsPriority;

    /**
     * Schedule name of the adapter that last reported a load; cleared by requestInterstitial and
     * by show, so each load can be shown once.
     */
    private String mLoadedClassName;

    /**
     * Fans each adapter event out to both listener kinds, each call in its own try, so a throwing
     * listener stops neither the other listener nor tracking. Only loads and impressions go to
     * TrackerUtil here, and only when the mediation tracker is enabled.
     */
    private AdListenerV2 mAdEventDelegator = new AdListenerV2() {
        @Override
        public void onAdLoaded(final String p) {
            try {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded(p);
                }
            } catch (Exception e) {

            }
            try {
                if (mAdListenerV2 != null) {
                    mAdListenerV2.onAdLoaded(p);
                }
            } catch (Exception e) {

            }
            if (AdManager.isMediationTrackerEnabled()) {
                TrackerUtil.getInstance().trackResponse(p, mSlotId, mAppId);
            }
        }

        @Override
        public void onAdFailedToLoad(final String p, String reason) {
            try {
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(p);
                }
            } catch (Exception e) {
            }

            try {
                if (mAdListenerV2 != null) {
                    mAdListenerV2.onAdFailedToLoad(p, reason);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onAdShown(final String p) {
            try {
                if (mAdListener != null) {
                    mAdListener.onAdShown(p);
                }
            } catch (Exception e) {
            }

            try {
                if (mAdListenerV2 != null) {
                    mAdListenerV2.onAdShown(p);
                }
            } catch (Exception e) {

            }

            if (AdManager.isMediationTrackerEnabled()) {
                TrackerUtil.getInstance().trackImpression(p, mSlotId, mAppId);
            }
        }

        @Override
        public void onAdDismissed(final String p) {
            try {
                if (mAdListener != null) {
                    mAdListener.onAdDismissed(p);
                }
            } catch (Exception e) {
            }

            try {
                if (mAdListenerV2 != null) {
                    mAdListenerV2.onAdDismissed(p);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * init runs here, so the app id, adapter package and schedule are ready before the first
     * request.
     */
    public AdManagerInterstitial(final Context context, String slotId) {
        mAdType = AdType.INTERSTITIAL;
        mContext = context;
        mSlotId = slotId;
        init();
    }

    public void enableSchedulSync(boolean enable) {
        if (mSchedulSyncEnabled == enable) {
            return;
        }
        mSchedulSyncEnabled = enable;
    }

    public void recordUserActionTime() {
        this.mUserActionTime = new Date().getTime();
    }

    public void setAdType(AdType type) {
        mAdType = type;
    }

    public Map<String, String> getProperties() {
        return mProperties;
    }

    public String getProperty(String key) {
        return mProperties.get(key);
    }

    /**
     * mAppId has to be set before updateSchedule, which builds its Preference key from it. An
     * empty adapter path from Config falls back to the built-in adapter package.
     */
    private void init() {
        LogUtil.getInstance().debug("[AdManagerInterstitial] init");

        mAppId = Config.getInstance().getAppId(mContext);
        LogUtil.getInstance().debug("[AdManagerInterstitial] AppId : " + Config.getInstance().getAppId(mContext));

        String adapterPath = Config.getInstance().getAdapterPath(mContext, mSlotId);
        if (TextUtils.isEmpty(adapterPath)) {
            adapterPath = "com.zensatia.ads.mediation.adapter";
        }
        mAdapterPath = adapterPath;
        updateSchedule();
    }

    /**
     * Calls the static onInit(Context, AdContext) of each default schedule's adapter class, using
     * the adapter path Config gives for an empty slot id. Each adapter gets an AdContext with an
     * empty slot, BANNER type and 0 action time. A failure for one adapter is printed, and the
     * loop moves on to the next.
     */
    public static void initWithDefaultSchedule(Context context) {
        String adapterPath = Config.getInstance().getAdapterPath(context, "");
        if (TextUtils.isEmpty(adapterPath)) {
            adapterPath = "com.zensatia.ads.mediation.adapter";
        }
        for (final AdSchedule schedule : sDefaultSchedules) {
            try {
                Class adViewClass = Class.forName(adapterPath + "." + schedule.name + "Interstitial");
                Method onInit = adViewClass.getMethod("onInit", Context.class, AdContext.class);
                if (onInit != null) {
                    // Passing null as the receiver only works for a static onInit; for an instance
                    // method, invoke throws NullPointerException, which the last catch prints.
                    onInit.invoke(null, context,
                            AdContext.create("", schedule, AdType.BANNER, 0L));
                }

            } catch (ClassNotFoundException ne) {
                ne.printStackTrace();
            } catch (NoSuchMethodException ne) {
                ne.printStackTrace();
            } catch (IllegalArgumentException ne) {
                ne.printStackTrace();
            } catch (IllegalAccessException ne) {
                ne.printStackTrace();
            } catch (InvocationTargetException ne) {
                ne.printStackTrace();
            } catch (Exception ne) {
                ne.printStackTrace();
            }
        }
    }

    /**
     * Used by show(): when no instance of the class is cached, this creates one without calling
     * onCreated.
     */
    private BaseInterstitial getInterstitial(String platform) {
        return getInterstitial(platform, null);
    }

    // 해당 인터스티셜 광고가 있다면 돌려주고 없다면 생성
    private BaseInterstitial getInterstitial(String target, AdSchedule schedule) {
        // A linear search by full class name, so each adapter class has at most one instance per
        // manager, reused across requests, and onCreated runs only when that instance is first
        // created. If reflection or the cast fails, null is returned and nothing is cached, so the
        // next call tries again.
        int count = mInterstitialList.size();
        for (int i = 0; i < count; i++) {
            BaseInterstitial interstitial = mInterstitialList.get(i);

            if (interstitial.getClass().getName().equals(target)) {
                return interstitial;
            }
        }
        BaseInterstitial result = null;
        try {
            Class adViewClass = Class.forName(target);
            // The adapter needs a public no-argument constructor; a class that is not a
            // BaseInterstitial throws ClassCastException, which the Throwable clause catches.
            result = (BaseInterstitial) adViewClass.getConstructor().newInstance();
            if (schedule != null) {
                result.onCreated(AdContext.create(mSlotId, schedule, mAdType, mUserActionTime));
            }
            mInterstitialList.add(result);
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
        return result;
    }

    private void loadDefaultSchedule() {
        LogUtil.getInstance().info("[AdManagerAdView] loadDefaultSchedule");
        mAdScheduleList.clear();
        mAdScheduleList.addAll(sDefaultSchedules);
    }

    /**
     * Requests a single schedule entry and returns without waiting. The next entry is tried only
     * when the Handler gets a failure message, so the chain of attempts runs through the message
     * queue.
     */
    private void loadInterstitialPlatform() {
        try {
            LogUtil.getInstance().debug("[AdManagerInterstitial] loadInterstitialPlatform");
            final int size = mAdScheduleList.size();

            if (size == 0) {
                return;
            }
            // Each entry is tried once from the start point, wrapping round: starting at 2 of 4
            // entries tries 2, 3, 0 and 1.
            final int idx = mNextIntersIdx;
            // Priority mode tries indices 0 to size - 1, and rotation tries size indices from
            // mRoundRobinIdx. Reaching the bound ends the request with no further callback.
            if (idx >= (mIsPriority ? 0 : mRoundRobinIdx) + size) {
                return;
            }

            final AdSchedule schedule = mAdScheduleList.get(idx % size);
            // Advanced before the request, so the failure handler already sees the index of the
            // next entry to try.
            mNextIntersIdx++;

            final String adName = schedule.name;
            String className = mAdapterPath + "." + adName + "Interstitial";
            LogUtil.getInstance().info("[AdManagerInterstitial] loadInterstitialPlatform (index : " +
                    idx + ", size : " + size + ", name : " + className + ")");
            // Null when the adapter class cannot be created; the check below then reports a
            // failure, so the chain moves on to the next entry.
            final BaseInterstitial interstitial = getInterstitial(className, schedule);

            // -1: 실패, 1: 로드 완료, 2: 노출, 3: 닫힘, 4: 요청 트래킹, 5: 클릭 트래킹
            final Handler handler = new Handler() {
                // The no-argument Handler runs messages on the looper of the thread that called
                // this method. Each attempt has its own Handler capturing adName, so events from
                // an earlier adapter are still reported under that adapter's name.
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // show() builds the adapter class name from this value.
                            mLoadedClassName = adName;
                            if (mAdEventDelegator != null) {
                                mAdEventDelegator.onAdLoaded(adName);
                            }
                            // A success moves the rotation cursor on, so the next request starts
                            // one entry later. Example with 3 entries: cursor 1 becomes 2; cursor
                            // 2 becomes 3, which requestInterstitial resets to 0.
                            if (!mIsPriority) {
                                if (mRoundRobinIdx >= mAdScheduleList.size()) {
                                    mRoundRobinIdx = 0;
                                } else {
                                    mRoundRobinIdx++;
                                }
                            }
                            break;
                        case -1:
                            // Failures this class sends itself carry no data, so they report this
                            // default reason.
                            String reason = "General Failure";
                            if(msg.getData()!=null) {
                                reason =msg.getData().getString("reason", "General Failure");
                            }
                            if (mAdEventDelegator != null) {
                                mAdEventDelegator.onAdFailedToLoad(adName, reason);
                            }
                            // A failed attempt moves on to the next index. Once every entry has
                            // failed, rotation moves its cursor on for the next request.
                            if (!mIsPriority) {
                                // Example with 3 entries and cursor 0: after entries 0, 1 and 2
                                // fail, mNextIntersIdx is 3, which is not below 0 + 3, so the
                                // cursor moves to 1 and no further entry is tried.
                                if (mNextIntersIdx >= mRoundRobinIdx + mAdScheduleList.size()) { // 끝까지 갔을 경우
                                    if (mRoundRobinIdx >= mAdScheduleList.size()) {
                                        mRoundRobinIdx = 0;
                                    } else {
                                        mRoundRobinIdx++;
                                    }
                                } else {
                                    loadInterstitialPlatform();
                                }
                            } else {
                                // In priority mode, the bound check at the top of
                                // loadInterstitialPlatform ends the chain after the last entry.
                                loadInterstitialPlatform();
                            }
                            break;
                        case 2:
                            if (mAdEventDelegator != null) {
                                mAdEventDelegator.onAdShown(adName);
                            }
                            break;
                        case 3:
                            if (mAdEventDelegator != null) {
                                mAdEventDelegator.onAdDismissed(adName);
                            }
                            break;
                        case 4:
                            // Request and click tracking goes to TrackerUtil directly, without the
                            // isMediationTrackerEnabled check used for loads and impressions.
                            TrackerUtil.getInstance().trackRequest(adName, mSlotId, mAppId);
                            break;
                        case 5:
                            TrackerUtil.getInstance().trackClick(adName, mSlotId, mAppId);
                            break;
                    }
                }
            };
            if (mContext != null && interstitial != null) {
                // The listener is set before the request, so callbacks sent while requesting
                // already reach this attempt's Handler.
                interstitial.setAdListener(handler);
                try {
                    interstitial.requestInterstitial(mContext,
                            AdContext.create(mSlotId, schedule, mAdType, mUserActionTime));
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Detaching first keeps a late callback from the failed adapter off this
                    // Handler; the queued failure then moves the chain on.
                    interstitial.setAdListener(null);
                    handler.sendMessage(Message.obtain(handler, -1, null));
                }
            } else {
                // A missing context or adapter counts as a failed load, so the chain still moves
                // on to the next entry.
                handler.sendMessage(Message.obtain(handler, -1, null));
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    /**
     * Parses "k1=v1,k2=v2", trimming keys and values. A piece without "=" throws inside the inner
     * try and is skipped, "a=b=c" stores a mapped to b, and a repeated key keeps its last value.
     * Empty input leaves the map empty.
     */
    private void loadProperties(String properties) {
        mProperties.clear();
        if (TextUtils.isEmpty(properties)) {
            return ;
        }

        try {
            String tt[] = properties.split(",");
            for (String str : tt) {
                try {
                    String vals[] = str.split("=");
                    mProperties.put(vals[0].trim(), vals[1].trim());
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also stops the Config timer, which onResume restarts with this app id.
     */
    public void onDestroy() {
        LogUtil.getInstance().info("[AdManagerInterstitial] onDestroy");
        destroy();
        Config.getInstance().stopConfigTimer();
    }

    public void onPause() {
        LogUtil.getInstance().info("[AdManagerInterstitial] onPause");
        pause();
        Config.getInstance().stopConfigTimer();
    }

    public void onResume() {
        LogUtil.getInstance().info("[AdManagerInterstitial] onResume");
        resume();
        Config.getInstance().startConfigTimer(mContext, mAppId);
    }

    private void pause() {
        try {
            int count = mInterstitialList.size();
            for (int i = 0; i < count; i++) {
                BaseInterstitial interstitial = mInterstitialList.get(i);
                try {
                    interstitial.onPause();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the shared defaults for every instance; an instance copies them in the next time
     * updateSchedule falls back to them.
     */
    public static void setDefaultSchedule(List<AdSchedule> schedules) {
        sDefaultSchedules.clear();
        sDefaultSchedules.addAll(schedules);
    }

    private void resume() {
        try {
            int count = mInterstitialList.size();
            for (int i = 0; i < count; i++) {
                BaseInterstitial interstitial = mInterstitialList.get(i);
                try {
                    interstitial.onResume();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The schedule is rebuilt on every request, so config saved to Preference in between takes
     * effect. Clearing mLoadedClassName makes show() do nothing until a new load arrives.
     */
    public void requestInterstitial() {
        LogUtil.getInstance().debug("[AdManagerInterstitial] requestInterstitial");
        updateSchedule();
        mLoadedClassName = null;
        if (mIsPriority) {
            mNextIntersIdx = 0;
        } else {
            // The cursor can reach the list size after advancing, or exceed it if the schedule
            // shrank; for example, cursor 3 with 3 entries restarts at 0.
            if (mRoundRobinIdx >= mAdScheduleList.size()) {
                mRoundRobinIdx = 0;
            }
            mNextIntersIdx = mRoundRobinIdx;
        }
        loadInterstitialPlatform();
    }

    /**
     * Finds the cached adapter for the loaded name. If onDestroy has emptied the cache,
     * getInterstitial creates a new instance without onCreated, and show is called on that
     * instance.
     */
    public void show() {
        LogUtil.getInstance().debug("[AdManagerInterstitial] show : " + mLoadedClassName);
        if (!TextUtils.isEmpty(mLoadedClassName)) {
            String className = mAdapterPath + "." + mLoadedClassName + "Interstitial";
            CustomEventInterstitial interstitial = getInterstitial(className);
            if (interstitial != null) {
                interstitial.show();
            }
        }
        mLoadedClassName = null;
    }

    /**
     * Listeners are removed first, so onClear and onDestroy report nothing back; emptying the list
     * makes later requests create fresh instances.
     */
    private void destroy() {
        try {
            int count = mInterstitialList.size();
            for (int i = 0; i < count; i++) {
                BaseInterstitial interstitial = mInterstitialList.get(i);
                interstitial.setAdListener(null);
                try {
                    interstitial.onClear();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    interstitial.onDestroy();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }
        mInterstitialList.clear();
    }

    /**
     * Reads the string stored under "app_config_data_" plus the app id and expects
     * data.inventory[]. The first item whose "iid" equals the slot id and whose "type" is 2
     * supplies "policy", "properties" and "lineitem" entries of "key", "duration" and an optional
     * "tag".
     */
    private void updateSchedule() {
        LogUtil.getInstance().info("[AdManagerInterstitial] updateSchedule");
        final String responseData = Preference.getStringValue(mContext, "app_config_data_" + mAppId, "");
        LogUtil.getInstance().debug("[AdManagerInterstitial] responseData : " + responseData);
        if (mSchedulSyncEnabled && !TextUtils.isEmpty(responseData)) {

            JSONObject jsonObject;

            boolean needSync = false;
            // Decided before parsing: when this instance and the shared defaults both have no
            // schedule, the parsed schedule seeds the defaults and their adapters get onInit.
            if (mAdScheduleList.size() <= 0 && sDefaultSchedules.size() <= 0) {
                needSync = true;
            }
            try {
                jsonObject = new JSONObject(responseData);
                // optJSONObject gives null when "data" is missing, and the next getJSONArray call
                // then throws NullPointerException, which is caught below.
                jsonObject = jsonObject.optJSONObject("data");

                JSONArray list = jsonObject.getJSONArray("inventory");
                if (list != null) {
                    // The list is cleared as soon as "inventory" is read, so a config without this
                    // slot leaves the schedule empty rather than falling back to defaults.
                    mAdScheduleList.clear();
                    JSONObject currentInfo = null;

                    for (int i = 0 ; i < list.length() ; i ++) {
                        JSONObject item = list.getJSONObject(i);
                        if (item.getString("iid").equals(mSlotId) && item.getInt("type") == 2) {
                            currentInfo = list.getJSONObject(i);
                            break;
                        }
                    }

                    if (currentInfo != null) {
                        // A missing policy reads as 1, which selects rotation.
                        mIsPriority = (currentInfo.optInt("policy", 1) != 1);
                        loadProperties(currentInfo.optString("properties"));
                        JSONArray items = currentInfo.getJSONArray("lineitem");
                        for (int j = 0; j < items.length(); j++) {
                            JSONObject info = items.getJSONObject(j);
                            AdSchedule schedule = new AdSchedule();
                            schedule.name = info.getString("key");
                            // getString and getInt throw on a missing key, ending the loop in the
                            // catch below; the entries added so far are kept.
                            schedule.sec = info.getInt("duration");
                            schedule.tag = info.optString("tag");
                            mAdScheduleList.add(schedule);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }

            if (needSync) {
                if (mAdScheduleList.size() > 0) {
                    // needSync required the defaults to be empty, so this copies the parsed
                    // schedule into them.
                    sDefaultSchedules.addAll(mAdScheduleList);
                }
                // Runs even when nothing was parsed; with empty defaults, the onInit loop does
                // nothing.
                initWithDefaultSchedule(mContext);
            }
        } else {
            loadDefaultSchedule(); // 비어 있다면 디폴트 스케줄을 읽어 둔다.
        }
    }
}
