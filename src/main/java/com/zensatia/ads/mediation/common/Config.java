package com.zensatia.ads.mediation.common;

import android.content.Context;
import android.text.TextUtils;

import com.zensatia.ads.mediation.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Mediation settings: the extras the app hands in (ids and options per network, e.g.
 * "admob.banner.id"), globally or per slot, and the app's ad config stored under
 * "app_config_data_<appId>" (see Preference). The config server is not known, so nothing is
 * fetched: the stored config is kept as it is, and without one the default schedule is used.
 */
public class Config {
    private static Config s_instance = null;

    private Map<String, String> mExtras = new HashMap<String, String>();
    private final Map<String, Map<String, String>> mSlotExtras = new HashMap<String, Map<String, String>>();

    public synchronized static Config getInstance() {
        if (s_instance == null) {
            s_instance = new Config();
        }
        return s_instance;
    }

    /**
     * Would fetch the app's ad config into the stored value; with no known server the stored
     * value is kept.
     */
    public void immediatelyUpdate(Context context) {
        LogUtil.getInstance().debug("[Config] immediatelyUpdate : no config server, stored config kept ("
                + getAppId(context) + ")");
    }

    /**
     * The map is kept, not copied. Null clears the global extras.
     */
    public synchronized void setExtras(Map<String, String> extras) {
        mExtras = (extras != null) ? extras : new HashMap<String, String>();
    }

    /**
     * Extras for one slot (inventory id); they win over the global ones. Null removes them.
     */
    public synchronized void setExtras(String inventoryId, Map<String, String> extras) {
        if (extras != null) {
            mSlotExtras.put(inventoryId, extras);
        } else {
            mSlotExtras.remove(inventoryId);
        }
    }

    /**
     * The slot's value if it has a non-empty one, else the global value, else null.
     */
    public synchronized String getExtraValue(String inventoryId, String name) {
        Map<String, String> slotExtras = mSlotExtras.get(inventoryId);
        if (slotExtras != null) {
            String value = slotExtras.get(name);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return mExtras.get(name);
    }

    /**
     * The app is identified by its package name.
     */
    public String getAppId(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    /**
     * No slot has its own adapter package, so callers use the default one.
     */
    public String getAdapterPath(Context context, String slotId) {
        return "";
    }

    /**
     * Would refresh the stored config periodically while ads are scheduled; with no config
     * server there is nothing to refresh.
     */
    public void startConfigTimer(Context context, String appId) {
        LogUtil.getInstance().debug("[Config] startConfigTimer (" + appId + ")");
    }

    public void stopConfigTimer() {
        LogUtil.getInstance().debug("[Config] stopConfigTimer");
    }
}
