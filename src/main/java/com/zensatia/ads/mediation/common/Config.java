package com.zensatia.ads.mediation.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zensatia.ads.mediation.util.LogUtil;
import com.zensatia.ads.mediation.util.Preference;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Mediation settings: the extras the app hands in (ids and options per network, e.g.
 * "admob.banner.id"), globally or per slot, and the app's ad config stored under
 * "app_config_data_<appId>" (see Preference). That config is fetched from the config server
 * (GET <server>/app_config?app_id=<appId>, answering the JSON the schedules parse) that the system
 * property "ads.mediation.server" names; with no server, or no 200 answer, the stored config is
 * kept as it is, and without one the default schedule is used.
 */
public class Config {
    public static final String SERVER_PROPERTY = "ads.mediation.server";
    private static final String CONFIG_PATH = "/app_config";
    private static final int TIMEOUT_MS = 3000;
    /** How often the stored config is fetched again while a schedule runs. */
    private static final long UPDATE_PERIOD_MS = 10 * 60 * 1000;

    private static Config s_instance = null;

    private Timer mConfigTimer = null;

    private Map<String, String> mExtras = new HashMap<String, String>();
    private final Map<String, Map<String, String>> mSlotExtras = new HashMap<String, Map<String, String>>();

    public synchronized static Config getInstance() {
        if (s_instance == null) {
            s_instance = new Config();
        }
        return s_instance;
    }

    /**
     * Fetches the app's ad config into the stored value on a worker thread and waits for it (at
     * most TIMEOUT_MS), so the slots built after AdManager.init read the fresh config.
     */
    public void immediatelyUpdate(Context context) throws InterruptedException {
        final Context appContext = context.getApplicationContext();
        final String appId = getAppId(context);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                update(appContext, appId);
            }
        }, "ConfigUpdate");
        thread.start();
        thread.join(TIMEOUT_MS);
    }

    /**
     * Stores the server's answer for appId; a failure or a non-200 answer (e.g. 404 for an app
     * the server does not know) keeps the stored config.
     */
    private void update(Context context, String appId) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            LogUtil.getInstance().debug("[Config] update : no config server, stored config kept (" + appId + ")");
            return;
        }
        HttpURLConnection connection = null;
        try {
            String url = Uri.parse(server).buildUpon().path(CONFIG_PATH)
                    .appendQueryParameter("app_id", appId).build().toString();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                LogUtil.getInstance().debug("[Config] update : HTTP " + code + ", stored config kept (" + appId + ")");
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            Preference.setStringValue(context, "app_config_data_" + appId, body.toString("UTF-8"));
            LogUtil.getInstance().debug("[Config] update : stored config updated (" + appId + ")");
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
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
     * Fetches the stored config again every UPDATE_PERIOD_MS while ads are scheduled (the slots
     * read it at their next pause or request). A running timer is kept.
     */
    public synchronized void startConfigTimer(Context context, final String appId) {
        LogUtil.getInstance().debug("[Config] startConfigTimer (" + appId + ")");
        if (mConfigTimer != null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        mConfigTimer = new Timer("ConfigTimer", true);
        mConfigTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                update(appContext, appId);
            }
        }, UPDATE_PERIOD_MS, UPDATE_PERIOD_MS);
    }

    public synchronized void stopConfigTimer() {
        LogUtil.getInstance().debug("[Config] stopConfigTimer");
        if (mConfigTimer != null) {
            mConfigTimer.cancel();
            mConfigTimer = null;
        }
    }
}
