// Stand-in for the com.zenvitec SDK's push event tracker (absent): logs the push events it is given.
package com.zenvitec.buzzad.benefit.presentation.notification.bi;

import com.zenvitec.lib.BuzzLog;

public class PushEventTracker {
    public enum EventType {
        APP,
        PUSH_NOTIFY,
        PUSH_CLICK,
        PUSH_SERVICE_NOTI_CLICK
    }

    public enum EventName {
        ENABLED,
        SETTING_STARTED,
        FEED_ENTRY
    }

    public void trackEvent(EventType type, EventName name) {
        BuzzLog.d("PushEventTracker", type + " " + name);
    }
}
