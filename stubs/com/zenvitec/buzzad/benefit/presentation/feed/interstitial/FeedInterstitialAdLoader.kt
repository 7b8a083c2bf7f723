// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdLoader of the com.zenvitec
// SDK (absent): loads the exit interstitial's ad of a unit, as a native ad or through a network SDK's renderer.
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial

import android.content.Context
import com.zenvitec.adnadloader.SdkIntegrationChecker
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.adnadloader.SdkRendererFactory
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

object FeedInterstitialAdLoader {
    /** Network SDK ads need a network whose native renderer the ad-network loader has (AdFit, Outbrain). */
    fun canLoadAdnAds(): Boolean = SdkIntegrationChecker().run { hasAdFitIntegrated() || hasOutbrainIntegrated() }

    private fun loadAd(unitId: String, types: List<AdType>): Single<Ad> = Single.create { emitter ->
        AdsLoader(unitId).load(object : AdsLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<Ad>) {
                if (ads.isEmpty()) emitter.onError(AdError(ApiException.ErrorType.EMPTY_RESPONSE)) else emitter.onSuccess(ads.first())
            }

            override fun onError(exception: AdError) = emitter.onError(exception)
        }, AdRequestConfig.Builder().count(1).supportedTypes(types).refresh(true).build())
    }

    fun loadSdkAd(unitId: String): Single<Ad> = loadAd(unitId, listOf(AdType.SDK))

    fun loadNativeAd(unitId: String): Single<NativeAd> =
        loadAd(unitId, listOf(AdType.NATIVE, AdType.IMAGE, AdType.SDK)).map { NativeAd(unitId, it) }

    fun loadAdFromSdk(context: Context, creativeSdk: CreativeSdk): Single<SdkRenderer> =
        SdkRendererFactory(context).create(creativeSdk.adnAdLoadData).observeOn(AndroidSchedulers.mainThread())
}
