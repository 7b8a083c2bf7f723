/*
 * Supplies the notification that keeps the push service in the foreground: low priority (-1 is the
 * PRIORITY_LOW value), with no badge and no timestamp, and a tap opens the feed through the base
 * class's pending intent. On Android O and later it registers its channel before each build,
 * because the notification must name a channel that already exists, and re-creating an existing
 * channel adds no duplicate.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.zenvitec.buzzad.benefit.notification.R

class DefaultPushService : PushService() {
    /**
     * Low importance keeps the ongoing notification silent, and the badge is turned off so it is
     * not shown as an unread item.
     */
    @TargetApi(26)
    private fun createChannel(): NotificationChannel {
        return NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW).apply {
            setShowBadge(false)
        }
    }

    @TargetApi(26)
    private fun ensureNotificationChannel() {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(createChannel())
    }

    override fun buildForegroundNotification(context: Context): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureNotificationChannel()
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(context.getText(R.string.bzv_push_default_service_title))
                .setContentText(context.getText(R.string.bzv_push_default_service_text))
                .setContentIntent(getFeedPendingIntent(false))
                .setPriority(-1)
                .setShowWhen(false)
                .build()
    }

    companion object {
        private const val CHANNEL_ID = "PushService"
        private const val CHANNEL_NAME = "PushService"
    }
}
