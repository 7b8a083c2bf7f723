/*
 * Resolves a renderer for a native ad network. It supports only Outbrain and AdFit native, and
 * only when SdkIntegrationChecker confirms the module is present. Every other case returns a
 * Single that errors with "not integrated" when subscribed.
 */
package com.zenvitec.adnadloader

import android.content.Context
import com.zenvitec.adnadloader.AdnAdLoadData.AdnNetwork
import com.zenvitec.adnadloader.di.DaggerSdkRendererFactoryComponent
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

class SdkRendererFactory(private val context: Context) {
    private val logTag = "SdkRendererFactory"

    fun create(adnAdLoadData: AdnAdLoadData): Single<SdkRenderer> {
        // The component is built for every request, including types that have no renderer.
        val adnRenderComponent = DaggerSdkRendererFactoryComponent.factory().create(context, adnAdLoadData)
        try {
            when (adnAdLoadData.type) {
                AdnNetwork.OUTBRAIN -> {
                    if (SdkIntegrationChecker().hasOutbrainIntegrated()) {
                        return adnRenderComponent.getOutbrainRenderer()
                    }
                }
                AdnNetwork.ADFIT_NATIVE -> {
                    if (SdkIntegrationChecker().hasAdFitIntegrated()) {
                        return adnRenderComponent.getAdFitRenderer()
                    }
                }
                else -> {
                }
            }
        } catch (throwable: Throwable) {
            // A failure while checking or fetching a renderer is only logged here. Control then
            // falls through to the error Single below.
            BuzzLog.w(logTag, "${adnAdLoadData.type} library error: $throwable")
        }
        // This line is reached for unlisted types, failed integration checks and caught errors
        // alike. Nothing is emitted until a subscriber arrives.
        return Single.create<SdkRenderer> { emitter ->
            emitter.onError(IllegalStateException("${adnAdLoadData.type} is not integrated."))
        }
    }
}
