/*
 * Decides whether to show an overlay that leads the user from a native ad into the feed, fetches
 * the feed's base reward to display on it, and handles its click. setView must run before
 * updateBaseRewardAmount or onViewClick, because view is lateinit. Each show stores the current
 * time through the use case, and canUseNativeToFeedOverlay then refuses for 30 minutes. Reward
 * subscriptions gather in one CompositeDisposable that clear() cancels.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.presentation

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.core.reward.domain.fetchFeedBaseReward
import com.zenvitec.buzzad.benefit.di.FeedUnitId
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.overlay.TimeUtils
import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayUseCase
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class NativeToFeedOverlayPresenter @Inject constructor(
    private val useCase: NativeToFeedOverlayUseCase,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val eventTracker: NativeEventTracker,
    @FeedUnitId
    private val feedUnitId: String?,
    buzzAdBenefitCore: BuzzAdBenefitCore
) : NativeToFeedOverlayContract.Presenter {

    private val tag: String = NativeToFeedOverlayPresenter::class.java.simpleName
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The profile reference is captured once, at construction.
     */
    private val userProfile = buzzAdBenefitCore.userProfile
    private lateinit var view: NativeToFeedOverlayContract.View

    override fun setView(view: NativeToFeedOverlayContract.View) {
        this.view = view
    }

    /**
     * Returns false at the first check that fails and logs which one it was.
     */
    override fun canUseNativeToFeedOverlay(nativeAd: NativeAd?): Boolean {
        if (feedUnitId == null) {
            BuzzLog.d(tag, "No feedUnitId found.")
            return false
        }
        // With the stored default of 0, the elapsed time is the whole Unix time, so this check
        // passes. A show 10 minutes ago gives 600 < 1800, so it fails.
        if (!isCooldownElapsed(useCase.loadLastShownTimestamp())) {
            BuzzLog.d(tag, "Timestamp is ineligible.")
            return false
        }
        if (!isNativeAdEligible(nativeAd)) {
            BuzzLog.d(tag, "${NativeCampaign::class.java.simpleName} is ineligible.")
            return false
        }
        return true
    }

    override fun clear() {
        disposables.clear()
    }

    override fun updateBaseRewardAmount() {
        val disposable = fetchBaseRewardAmount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ amount ->
                view.showWithBaseReward(amount)
                // The timestamp is saved and the show is tracked on success and on error alike.
                // The cooldown therefore starts even when the overlay shows a reward of 0.
                useCase.saveLastShownTimestamp(TimeUtils.getCurrentTimestamp())
                trackShowEvent()
            }, {
                BuzzLog.d(tag, it)
                view.showWithBaseReward(0)
                useCase.saveLastShownTimestamp(TimeUtils.getCurrentTimestamp())
                trackShowEvent()
            })
        // Added here so that clear() can dispose it if the view goes away before the fetch ends.
        disposable.addTo(disposables)
    }

    override fun onViewClick() {
        view.navigateToFeed()
        trackClickEvent()
    }

    /**
     * Each missing requirement becomes an error Single rather than a throw, so
     * updateBaseRewardAmount's error path shows 0.
     */
    private fun fetchBaseRewardAmount(): Single<Int> {
        if (feedUnitId == null) {
            return Single.error(Throwable("feedUnitId is null."))
        }
        // These elvis returns also smart-cast userProfile, userId and adId to non-null for the
        // call below.
        userProfile ?: return Single.error(Throwable("userProfile is null"))
        userProfile.userId ?: return Single.error(Throwable("userProfile.userId is null"))
        userProfile.adId ?: return Single.error(Throwable("userProfile.adId is null"))
        if (userProfile.isNotRegistered()) return Single.error(Throwable("userProfile.isNotRegistered"))

        return baseRewardUseCase.fetchFeedBaseReward(
            userId = userProfile.userId,
            adId = userProfile.adId,
            userDeviceId = userProfile.userDeviceId,
            feedUnitId = feedUnitId
        ).map {
            it.amount
        }
    }

    private fun isCooldownElapsed(timestamp: Int): Boolean {
        // An elapsed time of exactly 1800 counts as elapsed.
        return TimeUtils.getElapsedTimeFrom(timestamp) >= TIMESTAMP_EXPIRATION_IN_SEC
    }

    private fun isNativeAdEligible(nativeAd: NativeAd?): Boolean {
        // The ad must have been both impressed and clicked. A null ad fails the first test, which
        // lets the later terms use nativeAd without null checks.
        return nativeAd?.isImpressed == true && nativeAd.isClicked && isCreativeEligible(nativeAd.ad.creative)
    }

    private fun isCreativeEligible(creative: Creative?): Boolean {
        // Video and VAST creatives are excluded. Any other non-null type qualifies.
        return creative != null && creative.type != Creative.Type.VAST && creative.type != Creative.Type.VIDEO
    }

    /**
     * Click and show events share the FEED_ENTRY name and differ only by type.
     */
    private fun trackClickEvent() {
        eventTracker.trackEvent(
            type = NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_CLICK,
            eventName = NativeEventTracker.EventName.FEED_ENTRY
        )
    }

    private fun trackShowEvent() {
        eventTracker.trackEvent(
            type = NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_SHOW,
            eventName = NativeEventTracker.EventName.FEED_ENTRY
        )
    }

    companion object {

        /**
         * 30 minutes, or 1800 seconds.
         */
        private const val TIMESTAMP_EXPIRATION_IN_SEC: Int = 30 * 60
    }
}
