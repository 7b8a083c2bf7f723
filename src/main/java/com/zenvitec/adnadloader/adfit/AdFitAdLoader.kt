/*
 * Wraps the AdFit SDK's callback-based native ad load in an RxJava Single. Each subscription to
 * createRenderer starts one load with the stored request. The load listener then completes the
 * Single with an AdFitRenderer around the returned binder, or fails it with an
 * IllegalStateException carrying the error code.
 */
package com.zenvitec.adnadloader.adfit

import com.zenvitec.adnadloader.SdkAdLoader
import com.zenvitec.adnadloader.SdkRenderer
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.ads.na.AdFitNativeAdRequest

import io.reactivex.Single

class AdFitAdLoader(
    private val adFitNativeAdRequest: AdFitNativeAdRequest,
    private val adFitNativeAdLoader: AdFitNativeAdLoader
) :
    SdkAdLoader {
    override fun createRenderer(): Single<SdkRenderer> {
        // Single.create runs this block once per subscription, so each subscriber triggers its own
        // loadAd call.
        return Single.create { emitter ->
            adFitNativeAdLoader.loadAd(adFitNativeAdRequest, object : AdFitNativeAdLoader.AdLoadListener {
                override fun onAdLoadError(errorCode: Int) {
                    // Emission is skipped once the subscriber has disposed, so a late error is not
                    // routed to RxJava's global error handler.
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("Failure to load AdFit Ad, errorCode: $errorCode"))
                    }
                }

                override fun onAdLoaded(binder: AdFitNativeAdBinder) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(AdFitRenderer(binder))
                    }
                }

            })
        }
    }

}
