/*
 * Creates the high, default and low importance notification channels, whose ids and names come
 * from string resources, and maps an Importance to the matching channel id. createChannels must
 * run before posting to an id from getChannelId, because both read the same resources.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.zenvitec.buzzad.benefit.core.models.Notification.Importance
import com.zenvitec.buzzad.benefit.notification.R

internal object NotificationChannelUpdater {
    /**
     * An existing channel is left untouched, so a later change to its name or importance here does
     * not reach devices that already have it; only newly created channels get badges turned off.
     */
    private fun createChannel(context: Context, channelId: String, channelName: String, importance: Int) {
        // Notification channels exist only on Android O and above, so on older versions this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The null check skips channel creation when the manager cannot be obtained.
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                var notificationChannel = notificationManager.getNotificationChannel(channelId)
                if (notificationChannel == null) {
                    notificationChannel = NotificationChannel(channelId, channelName, importance)
                    notificationChannel.setShowBadge(false)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
        }
    }

    fun createChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelHighId: String = context.getString(R.string.bz_notiplus_channel_high)
            val channelHighName: String = context.getString(R.string.bz_notiplus_channel_name_high)
            createChannel(context, channelHighId, channelHighName, NotificationManager.IMPORTANCE_HIGH)

            val channelDefaultId: String = context.getString(R.string.bz_notiplus_channel_default)
            val channelDefaultName: String =
                context.getString(R.string.bz_notiplus_channel_name_default)
            createChannel(
                context,
                channelDefaultId,
                channelDefaultName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val channelLowId: String = context.getString(R.string.bz_notiplus_channel_low)
            val channelLowName: String = context.getString(R.string.bz_notiplus_channel_name_low)
            createChannel(context, channelLowId, channelLowName, NotificationManager.IMPORTANCE_LOW)
        }
    }

    /**
     * Any importance other than High and Low maps to the default channel, which matches the
     * PRIORITY_DEFAULT fallback in toPriority.
     */
    fun getChannelId(context: Context, importance: Importance): String {
        return when(importance) {
            Importance.High -> context.getString(R.string.bz_notiplus_channel_high)
            Importance.Low -> context.getString(R.string.bz_notiplus_channel_low)
            else -> context.getString(R.string.bz_notiplus_channel_default)
        }
    }
}
