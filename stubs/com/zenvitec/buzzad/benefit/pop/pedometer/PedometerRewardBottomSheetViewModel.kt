// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheetViewModel of the Pop SDK (absent): the bottom sheet's ad.
package com.zenvitec.buzzad.benefit.pop.pedometer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader

class PedometerRewardBottomSheetViewModel(private val pedometerConfig: PedometerConfig) : ViewModel() {
    val nativeAd = MutableLiveData<NativeAd>()
    val nativeAdError = MutableLiveData<AdError?>()

    fun loadAd() {
        val unitId = pedometerConfig.pedometerIntroUnitId ?: return
        NativeAdLoader(unitId).loadAd(object : NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(ad: NativeAd) {
                nativeAd.value = ad
            }

            override fun onLoadError(adError: AdError) {
                nativeAdError.value = adError
            }
        })
    }
}
