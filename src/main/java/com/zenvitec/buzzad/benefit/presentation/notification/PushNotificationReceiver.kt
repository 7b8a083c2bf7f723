/*
 * Handles broadcasts that open the feed from a push notification or from a push service
 * notification, and broadcasts that show a reward toast and notification. onReceive first injects
 * the lifecycle observer, then branches on the intent action. Both open-feed actions go through
 * startFeed. startFeed either opens the feed at once, or starts the app's launch activity and
 * waits for the observer to publish an activity before opening the feed. The feed unit id and the
 * entry point travel as extras under the companion keys, and each open-feed branch ends with its
 * own click tracking.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.zenvitec.buzzad.benefit.core.models.Notification
import com.zenvitec.buzzad.benefit.notification.R
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.presentation.notification.bi.PushEventTracker
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponentProvider
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PushNotificationReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Action strings matched in onReceive; a sender must use these exact values for a branch
         * to run.
         */
        const val ACTION_OPEN_FEED = "com.zenvitec.buzzad.benefit.presentation.notification.ACTION_OPEN_FEED"
        const val ACTION_OPEN_FEED_FROM_SERVICE = "com.zenvitec.buzzad.benefit.presentation.notification.ACTION_OPEN_FEED_FROM_SERVICE"
        const val ACTION_SHOW_REWARD_NOTIFICATION = "com.zenvitec.buzzad.benefit.presentation.notification.ACTION_SHOW_REWARD_NOTIFICATION"

        /**
         * Extra keys read from the incoming intent; the entry point is not read from the intent
         * itself but from a nested bundle stored under EXTRA_BUNDLE.
         */
        const val EXTRA_NOTIFICATION_ID = "com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_NOTIFICATION_ID"
        const val EXTRA_REWARD_NOTIFICATION_CONFIG = "com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_REWARD_NOTIFICATION_CONFIG"
        const val EXTRA_REWARD = "com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_REWARD"
        const val EXTRA_FEED_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_FEED_UNIT_ID"
        const val EXTRA_OPEN_FEED_FROM_LAUNCH_ACTIVITY = "com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_OPEN_FEED_FROM_LAUNCH_ACTIVITY"
        const val EXTRA_ENTRY_POINT = "com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_ENTRY_POINT"
        const val EXTRA_BUNDLE = "com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_BUNDLE"
    }

    private val TAG = "PushNotiReceiver"
    /**
     * Notification id that ACTION_OPEN_FEED cancels when the intent carries no
     * EXTRA_NOTIFICATION_ID.
     */
    private val defaultNotificationId = 5000

    /**
     * Set by the inject call at the top of onReceive; startFeed reads isResumed and publishSubject
     * from it, so nothing may use it before injection.
     */
    @Inject internal lateinit var launchActivityLifecycleObserver: LaunchActivityLifecycleObserver

    override fun onReceive(context: Context, intent: Intent) {
        (Injection.providerMap["BuzzAdBenefit"] as PushComponentProvider).pushComponent.inject(this)

        when(intent.action) {
            ACTION_OPEN_FEED -> {
                // This path also removes the tapped notification, falling back to
                // defaultNotificationId when no id was sent.
                val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, defaultNotificationId)
                startFeed(context, intent)
                dismissNotification(context, notificationId)
                trackPushClick()
            }

            // Unlike ACTION_OPEN_FEED, this path dismisses nothing and records a service-click
            // event instead.
            ACTION_OPEN_FEED_FROM_SERVICE -> {
                startFeed(context, intent)
                trackPushServiceClick()
            }

            ACTION_SHOW_REWARD_NOTIFICATION -> {
                val rewardNotificationConfig = intent.getSerializableExtra(EXTRA_REWARD_NOTIFICATION_CONFIG)
                // A missing reward extra yields 0, which fails the check below, so nothing is
                // shown; e.g. a reward of 50 with a valid config shows a toast and a notification
                // carrying the same formatted text.
                val payoutUnitAmount = intent.getIntExtra(EXTRA_REWARD, 0)

                // The type check also rejects a missing (null) config.
                if (rewardNotificationConfig is RewardNotificationConfig && payoutUnitAmount > 0) {
                    val text = context.getString(R.string.bz_notiplus_reward_notification_message_template, payoutUnitAmount)
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show()

                    showRewardNotification(context, rewardNotificationConfig.notificationId, text, rewardNotificationConfig.iconResourceId, rewardNotificationConfig.importance)
                }
            }
        }
    }

    private fun startFeed(context: Context, intent: Intent) {
        BuzzLog.d(TAG, "BuzzAdPush. startFeed")
        // Goes through the launch activity only when the sender asked for it and that activity is
        // not resumed; if it is already resumed, the feed opens directly with the receiver's
        // context.
        if (isOpenFeedFromLaunchActivity(intent) && !launchActivityLifecycleObserver.isResumed) {
            startFeedFromLaunchActivity(context, intent)
        } else {
            startFeedActivity(context, intent)
        }
    }

    private fun isOpenFeedFromLaunchActivity(intent: Intent): Boolean {
        return intent.getBooleanExtra(EXTRA_OPEN_FEED_FROM_LAUNCH_ACTIVITY, false)
    }

    @SuppressLint("CheckResult")
    private fun startFeedFromLaunchActivity(context: Context, intent: Intent) {
        BuzzLog.d(TAG, "BuzzAdPush. startFeedFromLaunchActivity")

        // Starts the launch activity, then subscribes without keeping the subscription; if no
        // activity is published within 5 seconds, the timeout error is only logged and the feed is
        // not opened.
        val launchIntent = getLaunchIntent(context)
        context.startActivity(launchIntent)
        // Opens the feed from the first launch activity published by the observer
        launchActivityLifecycleObserver.publishSubject
            .timeout(5, TimeUnit.SECONDS)
            .take(1)
            .subscribe(
                { activity ->
                    startFeedActivity(activity, intent)
                },
                { throwable ->
                    BuzzLog.e(TAG, throwable)
                }
            )
    }

    private fun startFeedActivity(context: Context, intent: Intent) {
        BuzzLog.d(TAG, "BuzzAdPush. startFeedActivity")
        // Without a feed unit id extra, nothing is opened.
        getFeedUnitId(intent)?.let {
            FeedHandler(context, it)
                .startFeedActivity(
                    context,
                    getEntryPoint(intent)
                )
        }
    }

    private fun getEntryPoint(intent: Intent): EntryPoint? {
        // The bundle's class loader is set before reading so the EntryPoint parcelable can be
        // unmarshalled. The result is null when the bundle or the entry point is absent, and that
        // null is passed on to the feed handler.
        return intent.getBundleExtra(EXTRA_BUNDLE)?.apply {
            classLoader = EntryPoint::class.java.classLoader
        }?.getParcelable(EXTRA_ENTRY_POINT)
    }

    private fun getFeedUnitId(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_FEED_UNIT_ID)
    }

    private fun trackPushClick() {
        PushEventTracker().trackEvent(PushEventTracker.EventType.PUSH_CLICK, PushEventTracker.EventName.FEED_ENTRY)
    }

    private fun trackPushServiceClick() {
        PushEventTracker().trackEvent(PushEventTracker.EventType.PUSH_SERVICE_NOTI_CLICK, PushEventTracker.EventName.FEED_ENTRY)
    }

    private fun dismissNotification(context: Context, notificationId: Int) {
        // Cancels the tapped notification, then broadcasts ACTION_CLOSE_SYSTEM_DIALOGS, which asks
        // the system to dismiss temporary dialogs such as the notification shade.
        NotificationManagerCompat.from(context).cancel(notificationId)
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    private fun showRewardNotification(context: Context, notificationId: Int, text: String, iconResourceId: Int, importance: Notification.Importance) {
        // Channels are created first so that the channel id used on Android O and later exists
        // when the notification is posted.
        NotificationChannelUpdater.createChannels(context)

        val notiManger = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Cancelling the same id first makes a new reward notification replace any earlier one.
        notiManger.cancel(notificationId)

        // Null when the package has no launch activity; the notification is then built with no
        // content intent.
        val pendingIntent = createLaunchPendingIntent(context)

        val notification = (if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Priority 0 is the default notification priority
            NotificationCompat.Builder(context).setPriority(0)
        } else {
            // From O on, the channel picked for the given importance decides how prominent the
            // notification is, so no priority is set here.
            NotificationCompat.Builder(context, NotificationChannelUpdater.getChannelId(context, importance))
        }).apply {
            // Auto-cancel removes the notification when the user taps it.
            setAutoCancel(true)
            setContentText(text)
            setSmallIcon(iconResourceId)
            setContentIntent(pendingIntent)
        }.build()

        notiManger.notify(notificationId, notification)
    }

    private fun createLaunchPendingIntent(context: Context): PendingIntent? {
        val launchIntent = getLaunchIntent(context) ?: return null
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any previous pending intent for the same
        // launch intent and creates a fresh one; FLAG_IMMUTABLE prevents the holder from altering
        // the intent.
        return PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun getLaunchIntent(context: Context): Intent? {
        // Null when the package declares no launcher activity.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
    }
}
