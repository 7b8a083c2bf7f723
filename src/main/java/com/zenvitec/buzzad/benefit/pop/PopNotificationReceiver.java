/*
 * Handles taps on the Pop service notification. For the show-and-open-feed action with a non-empty
 * unit id, it asks the Pop use case to show the pop and open the feed, tagged with a fresh session
 * id. Every broadcast it receives, whatever the action, is then recorded as a notification click
 * under that same session id.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;

import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopParam;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PopNotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_SHOW_POP_AND_OPEN_FEED = "com.zenvitec.buzzad.benefit.pop.PopNotificationReceiver.ACTION_SHOW_POP_AND_OPEN_FEED";
    public static final String EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.pop.PopNotificationReceiver.EXTRA_UNIT_ID";
    /**
     * Filled by injection at the start of onReceive and null before that.
     */
    public PopEventTracker popEventTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come first because trackNotificationClick uses popEventTracker.
        BuzzAdPopInternal.getComponent().inject(this);
        String unitId = null;
        // One random session id per broadcast links the entry point and the click event.
        ParcelUuid popSessionId = new ParcelUuid(UUID.randomUUID());
        if (ACTION_SHOW_POP_AND_OPEN_FEED.equals(intent.getAction())) {
            unitId = intent.getStringExtra(EXTRA_UNIT_ID);

            EntryPoint entryPoint = new EntryPoint(EntryPoint.Type.POP_SERVICE_NOTI, null, popSessionId);

            // A missing or empty unit id skips showing the pop but still records the click.
            if (isUnitIdValid(unitId)) {
                showPopAndOpenFeed(new ShowPopParam(intent.getData(), entryPoint, null));
            }
        }

        trackNotificationClick(popSessionId);
    }

    public final void trackNotificationClick(ParcelUuid popSessionId) {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put(PopEventTracker.EventAttributeKey.POP_SESSION_ID.toString(), popSessionId.toString());
        popEventTracker.trackEvent(PopEventTracker.EventType.POP_SERVICE_NOTI_CLICK, PopEventTracker.EventName.NOTIFICATION, eventAttributes);
    }

    public final void showPopAndOpenFeed(ShowPopParam param) {
        BuzzAdPopInternal.getComponent().showPopUseCase().showPopAndOpenFeed(param);
    }

    public final boolean isUnitIdValid(String unitId) {
        return unitId != null && !unitId.isEmpty();
    }
}
