// Stand-in for com.zenvitec.buzzad.benefit.pop.PopRemoteConfig of the Pop SDK (absent): the server's pop settings, read from the local ad source.
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;
import org.json.JSONObject;
import stub.ads.LocalAdSource;

/**
 * Reads the entry "zenvitec" / "pop-remote-config" of the local ad source when init runs, e.g.
 * {"potto": true, "pedometer": true, "show_interval": 0, "preview_interval": 0} (intervals in
 * milliseconds). Without an entry potto and pedometer are off and both intervals are 0.
 */
public class PopRemoteConfig {
    private static final PopRemoteConfig INSTANCE = new PopRemoteConfig();
    private JSONObject values = new JSONObject();

    public static PopRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String unitId, String authToken) {
        LocalAdSource.Answer answer = LocalAdSource.request("zenvitec", "pop-remote-config");
        values = answer != null && answer.entry != null ? answer.entry : new JSONObject();
    }

    public boolean getPottoAvailable() {
        return values.optBoolean("potto", false);
    }

    public boolean getPedometerAvailable() {
        return values.optBoolean("pedometer", false);
    }

    public long getShowIntervalMillis() {
        return values.optLong("show_interval", 0L);
    }

    public long getPreviewIntervalMillis() {
        return values.optLong("preview_interval", 0L);
    }

    public String getTutorialUrl() {
        return values.optString("tutorial_url", "");
    }
}
