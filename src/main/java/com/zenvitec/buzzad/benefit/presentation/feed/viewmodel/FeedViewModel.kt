/*
 * Keeps a reward feed screen's state in LiveData, filled from Rx streams that come from loaders,
 * use cases, a remote config and an event bus. Construction starts three subscriptions at once:
 * the banner config, pop opt-in events and the total reward stream. The last two are held in a
 * CompositeDisposable that onCleared clears. An interstitial load starts in loadInterstitialAd and
 * moves on to loadInterstitialSdkAd when the creative is an SDK creative. A base reward flows from
 * requestBaseRewardIfAvailable into handleBaseReward, which posts the amount to one of two
 * LiveData fields.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.CpsListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopSuccessEvent
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Lint's unused-result check is silenced here. The subscriptions in loadInterstitialSdkAd,
 * handleBaseReward, loadBannerConfig, loadInterstitialAd and requestBaseRewardIfAvailable are not
 * added to disposables, so onCleared does not stop them.
 */
@SuppressLint("CheckResult")
class FeedViewModel(
    private val feedConfig: FeedConfig,
    private val feedListItemLoader: FeedListItemLoader,
    private val cpsListItemLoader: CpsListItemLoader,
    private val feedRemoteConfig: FeedRemoteConfig,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val userProfile: UserProfile?,
    private val pointManager: PointManager?,
    private val totalRewardUseCase: TotalRewardUseCase,
    private val feedInterstitialAdLoader: FeedInterstitialAdLoader
) : ViewModel() {

    private val _totalReward = MutableLiveData<Int>()
    val totalReward: LiveData<Int>
        get() = _totalReward

    /**
     * This is only assigned in loadBannerConfig, and only with a non-null config.
     */
    var bannerConfig = MutableLiveData<FeedBannerConfig>()

    /**
     * Only one of these two fields is set per reward, chosen by observePointActivated in
     * handleBaseReward.
     */
    val receivedBaseReward = MutableLiveData<Int>()
    val bridgePointReceivedBaseReward = MutableLiveData<Int>()

    val optInAndShowPopSuccess = MutableLiveData<Boolean>()

    /**
     * Set to true by onFeedFragmentDestroyed.
     */
    val isFeedFragmentDestroyed = SingleLiveEvent<Boolean>()

    // interstitial ad
    val isProcessing = MutableLiveData<Boolean>()
    /**
     * These flags are set true on the outcome of an interstitial load and are never reset to false
     * here.
     */
    val isInterstitialNativeAdLoaded = MutableLiveData<Boolean>()
    val isInterstitialSdkAdLoaded = MutableLiveData<Boolean>()
    val isInterstitialAdLoadFailure = MutableLiveData<Boolean>()

    /**
     * Holds the renderer together with the Ad it was loaded for, so observers get both in one
     * value.
     */
    val interstitialSdkAd = MutableLiveData<Pair<SdkRenderer, Ad>>()
    val interstitialNativeAd = MutableLiveData<NativeAd>()

    private val disposables = CompositeDisposable()

    /**
     * All three calls run when the ViewModel is built, before any caller can observe its fields.
     */
    init {
        loadBannerConfig()
        observeOptInAndShowPopSuccess()
        observeTotalReward()
    }

    fun observePointActivated(): Single<Boolean> {
        // With no point manager this yields false, so handleBaseReward then posts to
        // receivedBaseReward.
        return pointManager?.isActivated() ?: Single.just(false)
    }

    fun loadInterstitialSdkAd(context: Context, ad: Ad) {
        isProcessing.value = true
        // The cast assumes an SDK creative; loadInterstitialAd calls this only after checking the
        // creative with is CreativeSdk.
        feedInterstitialAdLoader.loadAdFromSdk(context, ad.creative as CreativeSdk)
            .subscribe({ sdkRenderer ->
                interstitialSdkAd.value = Pair(sdkRenderer, ad)
                // The pair is stored before this flag is raised, so an observer of the flag can
                // already read interstitialSdkAd.
                isInterstitialSdkAdLoaded.value = true
                isProcessing.value = false
            }, {
                isInterstitialAdLoadFailure.value = true
                isProcessing.value = false
            })
    }

    /**
     * andThen checks point activation only after the reward request completes. For example, amount
     * 50 with activation true sets bridgePointReceivedBaseReward to 50. A failure in either step
     * only logs, and no LiveData changes.
     */
    fun handleBaseReward(baseReward: BaseReward) {
        userProfile?.let {
            baseRewardUseCase.requestBaseReward(
                it.userId,
                it.adId,
                it.userDeviceId,
                feedConfig.unitId,
                baseReward
            ).andThen(observePointActivated())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isBridgePointActivated ->
                    if (isBridgePointActivated) {
                        bridgePointReceivedBaseReward.value = baseReward.amount
                    } else {
                        receivedBaseReward.value = baseReward.amount
                    }
                }, {
                    BuzzLog.e(TAG, "Failed to handle base reward: $baseReward", it)
                })
        }
    }

    fun hasCpsAds(): Boolean {
        return cpsListItemLoader.hasCpsAds()
    }

    fun hasFeedItems(): Boolean {
        return feedListItemLoader.hasFeedItems()
    }

    fun loadBannerConfig() {
        feedRemoteConfig.getFeedBannerConfig()
            .onErrorReturn { null }
            .doOnSuccess {
                // A null config leaves the earlier bannerConfig value in place.
                if (it != null) {
                    bannerConfig.value = it
                }
            }
            .subscribe(
                { },
                { BuzzLog.e(TAG, "Failed to load Banner Config", it) }
            )
    }

    /**
     * Each emission overwrites _totalReward. Errors are logged at debug level with an empty
     * message.
     */
    fun observeTotalReward() {
        totalRewardUseCase.totalReward
            .subscribe(
                { _totalReward.value = it },
                { BuzzLog.d(TAG, "", it) }
            )
            .also { disposables.add(it) }
    }

    /**
     * Every OptInAndShowPopSuccessEvent sets the flag to true again, even if it is already true.
     */
    fun observeOptInAndShowPopSuccess() {
        RxBus.register(OptInAndShowPopSuccessEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                optInAndShowPopSuccess.value = true
            }, {
                BuzzLog.d(TAG, it)
            }).addTo(disposables)
    }

    fun loadInterstitialAd(context: Context, unitId: String) {
        isProcessing.value = true
        // For an SDK creative, isProcessing stays true through the handoff. loadInterstitialSdkAd
        // sets it again and clears it when its own load finishes.
        feedInterstitialAdLoader.loadNativeAd(unitId)
            .subscribe({ nativeAd ->
                if (nativeAd.ad.creative is CreativeSdk) {
                    loadInterstitialSdkAd(context, nativeAd.ad)
                } else {
                    interstitialNativeAd.value = nativeAd
                    isInterstitialNativeAdLoaded.value = true
                    isProcessing.value = false
                }
            }, {
                isInterstitialAdLoadFailure.value = true
                isProcessing.value = false
            })
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes only the total reward and event bus subscriptions.
        disposables.clear()
    }

    fun onFeedFragmentDestroyed() {
        isFeedFragmentDestroyed.value = true
    }

    /**
     * Nothing happens, silently, unless the profile exists and both userId and adId are non-null
     * and non-empty.
     */
    fun requestBaseRewardIfAvailable() {
        userProfile?.let { safeUserProfile ->
            safeUserProfile.userId?.let { safeUserId ->
                if (safeUserId.isNotEmpty()) {
                    safeUserProfile.adId?.let { safeAdId ->
                        if (safeAdId.isNotEmpty()) {
                            baseRewardUseCase.fetchFeedBaseReward(
                                safeUserId,
                                safeAdId,
                                safeUserProfile.userDeviceId,
                                feedConfig.unitId
                            ).subscribe(
                                {
                                    // An amount of 0 or less stops here. An amount of 10 goes on
                                    // to handleBaseReward, which requests that reward.
                                    if (it.amount > 0) {
                                        handleBaseReward(it)
                                    }
                                },
                                {
                                    BuzzLog.e(TAG, "Failed to get base reward", it)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * TAG labels every BuzzLog call in this class.
     */
    companion object {
        private const val TAG = "FeedViewModel"
    }
}
