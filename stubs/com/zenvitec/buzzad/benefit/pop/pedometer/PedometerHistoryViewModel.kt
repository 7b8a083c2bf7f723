// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryViewModel of the Pop SDK (absent): the step history (7 / 30 days).
package com.zenvitec.buzzad.benefit.pop.pedometer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader

class PedometerHistoryViewModel(
    private val pedometerConfig: PedometerConfig,
    private val popEventTracker: PopEventTracker,
    private val unitId: String,
    private val pedometerStateUseCase: PedometerStateUseCase
) : ViewModel() {
    val step = MutableLiveData(BuzzAdPopPedometer.stepCount)
    val stepHistoryWeek = MutableLiveData<List<Long>>()
    val stepHistoryMonth = MutableLiveData<List<Long>>()
    val stepCountWeek = MutableLiveData<Long>()
    val stepCountMonth = MutableLiveData<Long>()
    val nativeAd = MutableLiveData<NativeAd>()
    val nativeAdError = MutableLiveData<AdError?>()

    /** The charts show each day of the last 7 / 30 days; the totals sum them. */
    fun getStepHistory() {
        val month = BuzzAdPopPedometer.getStepHistory(30)
        val week = month.takeLast(7)
        stepHistoryWeek.value = week
        stepHistoryMonth.value = month
        stepCountWeek.value = week.sum()
        stepCountMonth.value = month.sum()
    }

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

    fun navigateToTutorial(context: Context, url: String?, popEventSession: PopEventSession?) {
        if (url.isNullOrEmpty()) return
        popEventTracker.trackEvent(PopEventTracker.EventType.CLICK, PopEventTracker.EventName.TUTORIAL,
            popEventTracker.buildSessionAttributeMap(popEventSession))
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
