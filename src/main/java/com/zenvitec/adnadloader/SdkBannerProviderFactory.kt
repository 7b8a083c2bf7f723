/*
 * Builds the banner provider for the requested network and hands it out only after its own load
 * succeeds. Because the work sits inside Single.create, each subscription runs it anew: it asks
 * SdkIntegrationChecker whether the network's SDK is present, constructs the matching provider,
 * then subscribes to that provider's load. The outer Single succeeds with the provider, not the
 * loaded View. It fails on a missing integration, an unlisted type, a throwing constructor or a
 * failed load.
 */
package com.zenvitec.adnadloader

import android.content.Context
import com.zenvitec.adnadloader.adfit.AdFitBannerProvider
import com.zenvitec.adnadloader.five.FiveBannerProvider
import com.zenvitec.adnadloader.igaworks.IgaworksBannerProvider
import com.zenvitec.adnadloader.igaworks.IgaworksNativeBannerProvider
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

class SdkBannerProviderFactory {
    fun create(context: Context, adnAdLoadData: AdnAdLoadData): Single<SdkBannerProvider> {
        return Single.create<SdkBannerProvider> { emitter ->
            val sdkIntegrationChecker = SdkIntegrationChecker()
            // Any failure here, including the not-integrated and unlisted-type exceptions thrown
            // below, is caught, logged and sent to the subscriber, and the result becomes null.
            val bannerProvider: SdkBannerProvider? = try {
                when (adnAdLoadData.type) {
                    AdnAdLoadData.AdnNetwork.ADFIT_BANNER ->
                        if (sdkIntegrationChecker.hasAdFitBannerIntegrated()) {
                            AdFitBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("ADFIT_BANNER is not integrated")
                        }
                    AdnAdLoadData.AdnNetwork.IGAWORKS_BANNER ->
                        if (sdkIntegrationChecker.hasIgaworksBannerIntegrated()) {
                            IgaworksBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("IGAWORKS_BANNER is not integrated")
                        }
                    AdnAdLoadData.AdnNetwork.IGAWORKS_NATIVE ->
                        if (sdkIntegrationChecker.hasIgaworksNativeIntegrated()) {
                            IgaworksNativeBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("IGAWORKS_NATIVE is not integrated")
                        }
                    AdnAdLoadData.AdnNetwork.FIVE_BANNER ->
                        if (sdkIntegrationChecker.hasFiveBannerIntegrated()) {
                            FiveBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("FIVE_BANNER is not integrated")
                        }
                    else -> throw IllegalStateException("Unknown Banner type requested")
                }
            } catch (e: Exception) {
                BuzzLog.e("SdkBannerProviderFactory", "Failed to create SdkBannerProvider", e)
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
                null
            }

            // The provider is null only when the block above threw.
            if (bannerProvider == null) {
                if (!emitter.isDisposed) {
                    emitter.onError(IllegalStateException("Unknown Banner type requested"))
                }
            } else {
                // Handing the inner subscription to setDisposable means disposing the outer Single
                // also cancels the provider's pending load.
                emitter.setDisposable(bannerProvider.load(context)
                        .subscribe({
                            if (!emitter.isDisposed) {
                                // The loaded View is dropped here, so callers get it back from the
                                // provider itself.
                                emitter.onSuccess(bannerProvider)
                            }
                        }, { e ->
                            if (!emitter.isDisposed) {
                                emitter.onError(e)
                            }
                        }))
            }
        }
    }

    companion object
}
