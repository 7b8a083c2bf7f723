/*
 * Shows one interstitial ad for a unit and decides whether the hosting dialog may be closed.
 * `load()` is the entry point and needs `init` first. It reuses a cached ad and renderer, turns an
 * SDK-creative `Ad` into a rendered view, or asks `FeedInterstitialAdLoader` for a new SDK or
 * native ad. Every async result re-enters `load()` or ends in `showSdkAd`, `showNativeAd` or
 * `showError`. The shared flags `hasError`, `adRequested` and `nativeFallbackTried` keep requests
 * from overlapping, limit fallback retries and drive `canCloseDialog`.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial

import android.annotation.SuppressLint
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog

class FeedInterstitialPresenter(private val view: FeedInterstitialContract.View) :
    FeedInterstitialContract.Presenter {

    companion object {
        private const val TAG = "FeedInterstitialPresenter"
    }

    /**
     * Holds only ads whose creative is `CreativeSdk`; while it is set, `load()` renders it instead
     * of requesting a new ad.
     */
    private var ad: Ad? = null
    private var nativeAd: NativeAd? = null
    /**
     * Kept after a successful load so that a later `load()` shows the same renderer without
     * fetching it again.
     */
    private var sdkRenderer: SdkRenderer? = null

    private var impressionTracker: ImpressionTracker? = null
    private var campaignInteractor: CampaignInteractor? = null
    private var unitId: String? = null

    /**
     * `hasError` lets the dialog close after a failure, `adRequested` blocks a second request
     * while one is in flight, and `nativeFallbackTried` limits renderer-failure fallback to a
     * single native request.
     */
    private var hasError = false
    private var adRequested = false
    private var nativeFallbackTried = false

    /**
     * Uses the launcher of the unit's own `UnitConfig` when one exists, otherwise the global
     * launcher.
     */
    private fun resolveLauncher(unitId: String): Launcher {
        val unitConfig = BuzzAdBenefitBase.getInstance().config
                .getUnitConfig(unitId, UnitConfig::class.java)
        return if (unitConfig == null) {
            BuzzAdBenefitBase.getInstance().launcher
        } else {
            unitConfig.launcher
        }
    }

    private fun trackImpression() {
        // Destroys the previous tracker first, so a repeated `showSdkAd` leaves only one tracker
        // attached to the view.
        impressionTracker?.destroy()
        impressionTracker = ImpressionTracker(
                view.getInterstitialView(),
                ImpressionTracker.OnImpressListener {
                    // If `ad` was cleared in the meantime, this reports an empty list of
                    // impression URLs.
                    campaignInteractor?.impress(ad?.impressionUrls.orEmpty())
                }
        )
    }

    private fun showSdkAd(sdkRenderer: SdkRenderer, ad: Ad) {
        hasError = false
        view.showAd(sdkRenderer, ad)
        trackImpression()
    }

    override fun canCloseDialog(): Boolean {
        // This is false until an ad has loaded and been impressed. It becomes true once either
        // tracker reports an impression, or right after any path ends in `showError`.
        return hasError ||
                impressionTracker?.isImpressed == true || nativeAd?.isImpressed == true
    }

    @SuppressLint("CheckResult")
    private fun loadSdkRenderer(ad: Ad) {
        if (ad.creative !is CreativeSdk) {
            return
        }
        val creativeSdk = ad.creative as CreativeSdk
        view.showLoading()
        FeedInterstitialAdLoader.loadAdFromSdk(view.getInterstitialContext(), creativeSdk)
                .subscribe(
                        {
                            this.sdkRenderer = it
                            nativeFallbackTried = false
                            showSdkAd(it, ad)
                            view.hideLoading()
                        },
                        {
                            BuzzLog.e(TAG, "Failed to load ADN ads.", it)
                            // Clearing the ad makes the next `load()` request a fresh ad rather
                            // than retrying the same failed creative.
                            this.ad = null
                            // Fall back to a native ad once when the SDK renderer fails
                            val unitId = this.unitId
                            // The native request runs only once after a renderer failure; a second
                            // failure, or a missing unit ID, shows the error. A successful render
                            // resets the flag.
                            if (unitId != null && !nativeFallbackTried) {
                                nativeFallbackTried = true
                                loadNativeAd(unitId)
                            } else {
                                showError()
                            }
                        }
                )
    }

    private fun showNativeAd(nativeAd: NativeAd) {
        hasError = false
        view.showAd(nativeAd)
    }

    private fun showError() {
        hasError = true
        view.showError()
    }

    private fun initCampaignInteractor(unitId: String) {
        campaignInteractor = CampaignInteractor(
                view.getInterstitialContext(),
                BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher,
                resolveLauncher(unitId)
        )
    }

    @SuppressLint("CheckResult")
    private fun loadAd(unitId: String) {
        // This check picks the path: the SDK ad request when ADN ads can be loaded, and the native
        // request otherwise.
        if (FeedInterstitialAdLoader.canLoadAdnAds()) {
            loadSdkAd(unitId)
        } else {
            loadNativeAd(unitId)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadSdkAd(unitId: String) {
        // Skips the call while a request is pending or an ad is already held.
        if (!adRequested && ad == null) {
            adRequested = true
            FeedInterstitialAdLoader.loadSdkAd(unitId)
                    .subscribe(
                            {
                                adRequested = false
                                if (it.creative is CreativeSdk) {
                                    this.ad = it
                                    // `ad` is now set, so `load()` goes on to `loadSdkRenderer`,
                                    // or to `showSdkAd` when a renderer is already cached.
                                    load()
                                } else {
                                    BuzzLog.e(TAG, "Invalid Error Type loaded. Showing error.")
                                    showError()
                                }
                            },
                            {
                                BuzzLog.e(TAG, "", it)
                                adRequested = false
                                showError()
                            }
                    )
        }
    }

    /**
     * Must run before `load()`: without a unit ID, `load()` does nothing when no ad is held, and
     * `campaignInteractor` stays null.
     */
    override fun init(unitId: String) {
        this.unitId = unitId
        initCampaignInteractor(unitId)
    }

    override fun isInitialized(): Boolean {
        return unitId != null
    }

    @SuppressLint("CheckResult")
    private fun loadNativeAd(unitId: String) {
        if (!adRequested && nativeAd == null) {
            adRequested = true
            FeedInterstitialAdLoader.loadNativeAd(unitId)
                    .subscribe(
                            {
                                adRequested = false
                                // The native request can also return an SDK creative; that ad is
                                // sent through the renderer path instead of being shown natively.
                                if (it.ad.creative is CreativeSdk) {
                                    ad = it.ad
                                    load()
                                } else {
                                    nativeAd = it
                                    showNativeAd(it)
                                }
                            },
                            {
                                BuzzLog.e(TAG, "", it)
                                adRequested = false
                                showError()
                            }
                    )
        }
    }

    /**
     * Three cases: ad and renderer both held means show at once; ad without renderer means load
     * the renderer; no ad means request one for the unit ID.
     */
    override fun load() {
        val ad = this.ad
        if (ad != null) {
            val sdkRenderer = this.sdkRenderer
            if (sdkRenderer != null) {
                showSdkAd(sdkRenderer, ad)
            } else {
                loadSdkRenderer(ad)
            }
        } else {
            val unitId = this.unitId
            if (unitId != null) {
                loadAd(unitId)
            }
        }
    }

    override fun onClicked(ad: Ad) {
        // Click beacons are sent only for SDK creatives.
        if (ad.creative is CreativeSdk) {
            campaignInteractor?.callClickBeacons(ad.clickBeacons)
        }
    }

    override fun onDestroy() {
        // Releases the tracker and the renderer; the native ad is not released here.
        impressionTracker?.destroy()
        sdkRenderer?.destroy()
    }
}
