/*
 * Posts a push notification. update makes sure the channels exist, builds the notification from
 * the remote config entry and NotificationConfig, shows it under the config's notification id and
 * records a feed-entry event. Tapping the notification sends a broadcast to
 * PushNotificationReceiver carrying the feed unit id, the launch-activity flag, a PUSH EntryPoint
 * bundle and any extra values.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.core.models.Notification.Importance
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry
import com.zenvitec.buzzad.benefit.notification.R
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.presentation.notification.bi.PushEventTracker
import androidx.core.graphics.drawable.toBitmap
import com.zenvitec.lib.BuzzLog
import java.io.Serializable

internal class DefaultNotificationUpdater : NotificationUpdater {
    val TAG = "DefaultNotificationUpdater"

    /**
     * Low and High map to their matching priorities, and any other importance falls back to
     * PRIORITY_DEFAULT.
     */
    private fun toPriority(importance: Importance): Int {
        return when(importance) {
            Importance.Low -> NotificationCompat.PRIORITY_LOW
            Importance.High -> NotificationCompat.PRIORITY_HIGH
            else -> NotificationCompat.PRIORITY_DEFAULT
        }
    }

    private fun createPendingIntent(context: Context, config: NotificationConfig): PendingIntent {
        val intent = Intent(context, PushNotificationReceiver::class.java)

        val extra: Map<String, Serializable>? = config.extra
        val bundle = Bundle()
        bundle.putParcelable(PushNotificationReceiver.EXTRA_ENTRY_POINT, EntryPoint(EntryPoint.Type.PUSH))

        intent.action = PushNotificationReceiver.ACTION_OPEN_FEED
        intent.putExtra(PushNotificationReceiver.EXTRA_NOTIFICATION_ID, config.notificationId)
        intent.putExtra(PushNotificationReceiver.EXTRA_FEED_UNIT_ID, config.feedUnitId)
        intent.putExtra(PushNotificationReceiver.EXTRA_OPEN_FEED_FROM_LAUNCH_ACTIVITY, config.isOpenFeedFromLaunchActivity)
        intent.putExtra(PushNotificationReceiver.EXTRA_BUNDLE, bundle)

        // Extra entries are copied after the fixed extras, so a key equal to one of the fixed
        // names replaces that value.
        extra?.keys?.forEach { key ->
            intent.putExtra(key, extra[key])
        }

        // Every intent here has the same action and component, so with request code 0,
        // FLAG_CANCEL_CURRENT cancels any earlier notification's PendingIntent and issues a new
        // one holding the latest extras.
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Ids of zero or below, where 0 means no resource, fall back to the library's alarm-clock
     * drawable.
     */
    internal fun getIconResourceId(config: NotificationConfig): Int {
        val iconResourceId = config.iconResourceId
        if (iconResourceId > 0) {
            return iconResourceId
        } else {
            return R.drawable.benefit_notiplus_icon_alarm_clock
        }
    }

    internal fun getNotificationManagerCompat(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    internal fun buildNotification(
        context: Context,
        pushNotificationModel: PushRemoteConfigEntry,
        largeIconBitmap: Bitmap?,
        config: NotificationConfig
    ): Notification {
        val pendingIntent = createPendingIntent(context, config)

        // The channel and the priority both come from config.importance. The channel applies on
        // Android O and above, and the priority applies below that.
        val channelId = NotificationChannelUpdater.getChannelId(context, config.importance)
        val priority = toPriority(config.importance)

        // The theme's reward icon becomes a bitmap and is only used when no large icon was passed
        // in.
        val defaultLargeIcon = ContextCompat.getDrawable(
            context,
            ZenvitecTheme().getZenvitecRewardIcon(context)
        )?.toBitmap()

        // With auto-cancel, the notification is removed once it is tapped and its PendingIntent is
        // sent.
        val notification: Notification =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(getIconResourceId(config))
                .setLargeIcon(largeIconBitmap ?: defaultLargeIcon)
                .setContentTitle(pushNotificationModel.title)
                .setContentText(pushNotificationModel.description)
                .setPriority(priority)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

        return notification
    }

    private fun trackFeedEntryEvent() {
        val eventTracker = PushEventTracker()

        eventTracker.trackEvent(PushEventTracker.EventType.PUSH_NOTIFY, PushEventTracker.EventName.FEED_ENTRY)
    }

    override fun update(
        context: Context,
        pushNotificationModel: PushRemoteConfigEntry,
        largeIconBitmap: Bitmap?,
        notificationConfig: NotificationConfig
    ) {
        BuzzLog.d(TAG, "BuzzAdPush update")

        // Channels are created before notify because, on Android O and above, a notification
        // posted to a channel that does not exist is not shown.
        NotificationChannelUpdater.createChannels(context)

        val notificationManagerCompat: NotificationManagerCompat =
            getNotificationManagerCompat(context)

        val notification: Notification =
            buildNotification(context, pushNotificationModel, largeIconBitmap, notificationConfig)

        // Reusing a notification id replaces the notification already shown under that id.
        notificationManagerCompat.notify(notificationConfig.notificationId, notification)

        // The feed-entry event is tracked each time a notification is posted, not when it is
        // tapped.
        trackFeedEntryEvent()
    }
}
