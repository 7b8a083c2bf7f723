/*
 * A base foreground service that posts a subclass-built notification as soon as it is started,
 * asks to be recreated if killed, and never allows binding. It also builds the pending intent that
 * a tap on that notification fires. That intent is a broadcast to PushNotificationReceiver
 * carrying the feed unit id, a launch-activity flag and a push-service entry point. Subclasses
 * only choose how the notification looks.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver
import com.zenvitec.lib.BuzzLog

abstract class PushService : Service() {
    abstract fun buildForegroundNotification(context: Context): Notification

    private fun buildFeedIntent(feedUnitId: String, openFeedFromLaunchActivity: Boolean): Intent {
        return Intent(this, PushNotificationReceiver::class.java).apply {
            action = PushNotificationReceiver.ACTION_OPEN_FEED_FROM_SERVICE
            putExtra(PushNotificationReceiver.EXTRA_FEED_UNIT_ID, feedUnitId)
            putExtra(PushNotificationReceiver.EXTRA_OPEN_FEED_FROM_LAUNCH_ACTIVITY, openFeedFromLaunchActivity)
            putExtra(PushNotificationReceiver.EXTRA_BUNDLE, Bundle().apply {
                putParcelable(PushNotificationReceiver.EXTRA_ENTRY_POINT, EntryPoint(EntryPoint.Type.PUSH_SERVICE_NOTI))
            })
        }
    }

    /**
     * Any failure while reading the config, or a missing feed unit, becomes an
     * IllegalStateException, so starting the service without a feed unit configured fails in
     * onStartCommand.
     */
    private fun getFeedUnitId(): String {
        return runCatching { BuzzAdBenefitBase.getInstance().config.getUnitConfig(FeedConfig::class.java)?.unitId }
                .getOrNull() ?: throw IllegalStateException("Can't find feed unit id.")
    }

    fun getFeedPendingIntent(openFeedFromLaunchActivity: Boolean): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its
        // extras with the latest call's; FLAG_IMMUTABLE is required when targeting Android 12.
        return PendingIntent.getBroadcast(this, 0, buildFeedIntent(getFeedUnitId(), openFeedFromLaunchActivity),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        BuzzLog.d(TAG, "onStartCommand() flags = $flags, startId = $startId")
        // This runs on every start because the service is launched with startForegroundService,
        // which requires startForeground soon after.
        startForeground(NOTIFICATION_ID, buildForegroundNotification(applicationContext))
        return Service.START_STICKY
    }

    companion object {
        private const val NOTIFICATION_ID: Int = 125131
        private val TAG: String = PushService::class.java.simpleName
    }
}
