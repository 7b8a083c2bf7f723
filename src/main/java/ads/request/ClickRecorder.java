/*
 * Static record of reported ads, keyed as adId:sessionId; all list access is synchronized on the
 * list, and entries are never removed.
 */
package ads.request;

import java.util.ArrayList;
import java.util.List;

import ads.model.TrackableAd;

public class ClickRecorder {
    public static final List<String> sentClicks = new ArrayList<>();

    public static boolean wasSent(TrackableAd ad) {
        synchronized (sentClicks) {
            return sentClicks.contains(clickKey(ad));
        }
    }

    /**
     * For example, id 12 and session abc give "12:abc".
     */
    public static String clickKey(TrackableAd ad) {
        return ad.getAdId() + ":" + ad.getSessionId();
    }

    public static void markSent(TrackableAd item) {
        synchronized (sentClicks) {
            sentClicks.add(clickKey(item));
        }
    }
}
