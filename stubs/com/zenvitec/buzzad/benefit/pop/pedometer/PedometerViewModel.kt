// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerViewModel of the Pop SDK (absent): the pedometer screen's state.
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.eventbus.PedometerStepEvent
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.pedometer.model.Milestone
import stub.ads.LocalAdSource

/**
 * Steps and milestones come from BuzzAdPopPedometer; later step counts arrive as its PedometerStepEvent. A reward claim (no reward server here) is
 * refused unless the local ad source answers "zenvitec" / "pedometer-reward" (no entry or an error entry refuses it).
 */
class PedometerViewModel(
    private val pedometerConfig: PedometerConfig,
    private val popEventTracker: PopEventTracker,
    private val unitId: String,
    private val pedometerStateUseCase: PedometerStateUseCase
) : ViewModel() {
    val step = MutableLiveData(BuzzAdPopPedometer.stepCount)
    val milestones = MutableLiveData(BuzzAdPopPedometer.milestones)
    val showRequestRewardSuccessBottomSheet = MutableLiveData<Milestone?>()
    val showRequestRewardErrorToast = MutableLiveData<Void>()
    val activationFailure = MutableLiveData<Void>()
    val showIntroInterstitialAd = MutableLiveData<Boolean>()
    private val nativeAd = MutableLiveData<NativeAd?>()
    private val nativeAdError = MutableLiveData<AdError>()
    private val stepEvents = RxBus.register(PedometerStepEvent::class.java).subscribe { step.postValue(it.count) }

    fun getNativeAd(): LiveData<NativeAd?> = nativeAd

    fun getNativeAdError(): LiveData<AdError> = nativeAdError

    fun getMilestoneList(): List<Milestone> = BuzzAdPopPedometer.milestones

    fun isActivated(): Boolean = BuzzAdPopPedometer.isActivated

    fun isPedometerPop(): Boolean =
        BuzzAdBenefitBase.getInstance().config.getUnitConfig(unitId, PopConfig::class.java)?.popMode == PopConfig.PopMode.PEDOMETER_POP

    fun activate() {
        BuzzAdPopPedometer.setActivated(true)
        step.value = BuzzAdPopPedometer.stepCount
        milestones.value = BuzzAdPopPedometer.milestones
    }

    fun deactivate() = BuzzAdPopPedometer.setActivated(false)

    fun clearPedometerState() = pedometerStateUseCase.savePedometerOpen()

    fun loadAd() {
        NativeAdLoader(pedometerConfig.pedometerIntroUnitId ?: unitId).loadAd(object : NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(ad: NativeAd) {
                nativeAd.value = ad
            }

            override fun onLoadError(adError: AdError) {
                nativeAdError.value = adError
            }
        })
    }

    /** Claims the first reached, unrewarded milestone. */
    fun requestReward() {
        val milestone = BuzzAdPopPedometer.rewardableMilestone
        val refused = LocalAdSource.request("zenvitec", "pedometer-reward")?.isAd() != true
        if (milestone == null || refused) {
            showRequestRewardErrorToast.value = null
            return
        }
        BuzzAdPopPedometer.onRewarded(milestone)
        milestones.value = BuzzAdPopPedometer.milestones
        showRequestRewardSuccessBottomSheet.value = milestone
    }

    @JvmOverloads
    fun trackEvent(type: PopEventTracker.EventType, name: PopEventTracker.EventName, popEventSession: PopEventSession? = null) =
        popEventTracker.trackEvent(type, name, popEventTracker.buildSessionAttributeMap(popEventSession))

    override fun onCleared() = stepEvents.dispose()

    fun navigateToTutorial(context: Context, url: String?, popEventSession: PopEventSession?) {
        if (url.isNullOrEmpty()) return
        trackEvent(PopEventTracker.EventType.CLICK, PopEventTracker.EventName.TUTORIAL, popEventSession)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
