/*
 * Tracks whether the app's launcher activity is in the foreground. Once registered as activity
 * lifecycle callbacks, it sets isResumed on that activity's resume and clears it on pause, and it
 * emits the activity on publishSubject each time it resumes. Other activities and the other
 * lifecycle events are ignored.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.zenvitec.lib.BuzzLog
import io.reactivex.subjects.PublishSubject

internal object LaunchActivityLifecycleObserver: Application.ActivityLifecycleCallbacks {
    const val TAG = "LaunchActivityLifecycleObserver"

    /**
     * A PublishSubject only delivers to current subscribers, so a resume that happens before
     * subscribing is not replayed; isResumed still holds the current state.
     */
    val publishSubject: PublishSubject<Activity> = PublishSubject.create()
    var isResumed = false

    /**
     * Returns null when the package has no launch intent, and in that case isLaunchActivity is
     * false for every activity.
     */
    private fun getLaunchClassName(context: Context): String? {
        val launcherPackageName = context.packageName
        val launchIntent = context.packageManager.getLaunchIntentForPackage(launcherPackageName)
        return launchIntent?.component?.className
    }

    private fun isLaunchActivity(activity: Activity): Boolean {
        return activity.componentName.className == getLaunchClassName(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        BuzzLog.d(TAG, "BuzzAdPush onActivityPaused. ${activity.componentName} ${this.hashCode()}")
        if (isLaunchActivity(activity)) {
            isResumed = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        BuzzLog.d(TAG, "BuzzAdPush onActivityResumed. ${activity.componentName} ${this.hashCode()}")
        if (isLaunchActivity(activity)) {
            isResumed = true
            publishSubject.onNext(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
