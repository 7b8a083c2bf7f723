/*
 * Keeps at most one preloaded app-open ad and shows it whenever the whole app comes back to the
 * foreground. The constructor starts the ads SDK. It also registers for per-activity callbacks,
 * which track the activity the ad is shown over, and for process lifecycle events, whose ON_START
 * calls showAdIfAvailable. Nothing loads until setEnabled(true) is called. After that, a start
 * with no showable ad, a dismissal and a show failure each call loadAd, so a fresh ad can be ready
 * for the next start.
 */
package com.zensatia.calculator.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

class AppOpenAdManager(private val mApp: Application) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var isLoading: Boolean = false
    private var isShowing: Boolean = false
    private var isEnabled: Boolean = false
    private var currentActivity: Activity? = null
    /**
     * Wall-clock milliseconds of the last successful load; isAdExpired measures the cached ad's
     * age against it.
     */
    private var loadTime: Long = 0

    /**
     * Registration happens in the constructor, so events arrive from creation onward, but the
     * manager stays inert until enabled.
     */
    init {
        MobileAds.initialize(mApp)
        mApp.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun createAdRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * Returns without a request when disabled, when a request is already in flight, or when an
     * unexpired ad is cached; isLoading is cleared in both callbacks so a failed load does not
     * block later attempts.
     */
    private fun loadAd() {
        if (!isEnabled) return
        if (isLoading) return
        if (isAdAvailable()) return

        isLoading = true
        val request = createAdRequest()
        AppOpenAd.load(mApp, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
                isLoading = false                
            }

            override fun onAdFailedToLoad(error: LoadAdError) {                
                isLoading = false
            }
        })
    }

    fun isAdAvailable(): Boolean = appOpenAd != null && !isAdExpired
    /**
     * True once more than 4 × 3,600,000 = 14,400,000 ms (4 hours) have passed since loadTime; an
     * expired ad counts as absent and is replaced on the next loadAd.
     */
    val isAdExpired: Boolean
        get() = System.currentTimeMillis() - loadTime > (4 * 3_600_000)

    // 外部・内部から有効化状態を切り替えるメソッド
    fun setEnabled(enabled: Boolean) {
        // Setting the current value again does nothing; disabling keeps any cached ad but blocks
        // both showing and loading until re-enabled.
        if (isEnabled == enabled) return
        isEnabled = enabled
        if (enabled) loadAd()
    }

    fun showAdIfAvailable() {
        // When it cannot show, it tries to load instead so an ad may be ready for the next
        // foreground start.
        if (!isEnabled || isShowing || !isAdAvailable()) {
            loadAd()
            return
        }
        // Both end callbacks drop the used ad and clear isShowing, then request a replacement.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowing = false
                loadAd()
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {                
                appOpenAd = null
                isShowing = false
                loadAd()
            }
            override fun onAdShowedFullScreenContent() { isShowing = true }
        }
        // Shown over the activity most recently started or resumed.
        appOpenAd?.show(currentActivity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityDestroyed(activity: Activity) { currentActivity = null }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * The process-wide ON_START fires when the app as a whole enters the foreground, not on each
     * activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() { showAdIfAvailable() }

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
