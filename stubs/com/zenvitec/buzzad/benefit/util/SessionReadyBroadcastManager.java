// Stand-in for com.zenvitec.buzzad.benefit.util.SessionReadyBroadcastManager of the com.zenvitec SDK (absent): the session-ready broadcast.
package com.zenvitec.buzzad.benefit.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;

public class SessionReadyBroadcastManager {
    public static final String ACTION_SESSION_READY = "com.zenvitec.buzzad.benefit.SESSION_READY";

    /** A session that is ready already (a profile with a user id) is announced at once. */
    public void registerSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver, UserProfile userProfile) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_SESSION_READY));
        if (userProfile != null && userProfile.getUserId() != null) {
            sendSessionReadyBroadcast(context);
        }
    }

    public void unregisterSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /** Sent when a session starts (AuthManager.setUserProfile). */
    public void sendSessionReadyBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SESSION_READY));
    }
}
