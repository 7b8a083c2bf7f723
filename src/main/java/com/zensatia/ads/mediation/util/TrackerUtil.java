package com.zensatia.ads.mediation.util;

/**
 * Mediation tracker events. The tracker server is not known, so events are only logged and
 * nothing is sent.
 */
public class TrackerUtil {
    private static TrackerUtil s_instance = null;

    public synchronized static TrackerUtil getInstance() {
        if (s_instance == null) {
            s_instance = new TrackerUtil();
        }
        return s_instance;
    }

    public void trackImpression(String adName, String slotId, String appId) {
        track("impression", adName, slotId, appId);
    }

    public void trackRequest(String adName, String slotId, String appId) {
        track("request", adName, slotId, appId);
    }

    public void trackClick(String adName, String slotId, String appId) {
        track("click", adName, slotId, appId);
    }

    public void trackResponse(String adName, String slotId, String appId) {
        track("response", adName, slotId, appId);
    }

    private void track(String event, String adName, String slotId, String appId) {
        LogUtil.getInstance().debug("[TrackerUtil] " + event + " (ad : " + adName + ", slot : "
                + slotId + ", app : " + appId + ")");
    }
}
