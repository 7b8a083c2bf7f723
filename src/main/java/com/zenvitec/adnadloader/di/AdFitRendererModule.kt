/*
 * Builds the AdFit objects for one AdnAdLoadData: a native ad loader bound to its placement id, a
 * request carrying optional info-icon position and video autoplay settings, and a Single that
 * yields a renderer from a given AdFitAdLoader. The functions hold no state of their own and read
 * nothing from each other, so they can be called in any order.
 */
package com.zenvitec.adnadloader.di

import android.content.Context
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.adnadloader.adfit.AdFitAdLoader
import com.kakao.adfit.ads.na.AdFitAdInfoIconPosition
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.ads.na.AdFitNativeAdRequest
import com.kakao.adfit.ads.na.AdFitVideoAutoPlayPolicy
import io.reactivex.Single

object AdFitRendererModule {
    const val ADFIT = "ADFIT"

    /**
     * The loader is tied only to the placement id; the other AdnAdLoadData settings reach AdFit
     * through the request built below.
     */
    fun provideAdFitNativeAdLoader(context: Context, adnAdLoadData: AdnAdLoadData): AdFitNativeAdLoader {
        return AdFitNativeAdLoader.create(context, adnAdLoadData.placementId)
    }

    /**
     * Maps the app's own enums onto AdFit's; a setting left null is never passed to the builder,
     * so the builder keeps whatever value it starts with.
     */
    fun provideAdFitNativeAdRequest(adnAdLoadData: AdnAdLoadData): AdFitNativeAdRequest {
        val builder = AdFitNativeAdRequest.Builder()

        adnAdLoadData.adInfoIconPosition?.let {
            when(it) {
                AdnAdLoadData.AdInfoIconPosition.LEFT_BOTTOM -> builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.LEFT_BOTTOM)
                AdnAdLoadData.AdInfoIconPosition.LEFT_TOP -> builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.LEFT_TOP)
                AdnAdLoadData.AdInfoIconPosition.RIGHT_BOTTOM -> builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_BOTTOM)
                AdnAdLoadData.AdInfoIconPosition.RIGHT_TOP -> builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_TOP)
            }
        }

        // The three policies map one-to-one; for example ON_WIFI becomes WIFI_ONLY and DISABLED
        // becomes NONE.
        adnAdLoadData.autoPlayPolicy?.let {
            when(it) {
                AdnAdLoadData.AutoPlayPolicy.DISABLED -> builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.NONE)
                AdnAdLoadData.AutoPlayPolicy.ENABLED -> builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.ALWAYS)
                AdnAdLoadData.AutoPlayPolicy.ON_WIFI -> builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.WIFI_ONLY)
            }
        }

        return builder.build()
    }

    /**
     * Renderer creation is left entirely to the given loader; this only exposes its result under
     * the module's return type.
     */
    fun provideAdFitAdRenderer(adFitAdLoader: AdFitAdLoader): Single<SdkRenderer> = adFitAdLoader.createRenderer()
}
