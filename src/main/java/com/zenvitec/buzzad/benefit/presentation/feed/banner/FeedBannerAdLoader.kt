/*
 * Loads a feed banner in two RxJava steps. loadBannerAd requests one SDK banner ad through
 * AdsLoader, and loadBannerProvider turns such an ad's network and placement into an
 * SdkBannerProvider. Each step wraps a callback or an inner stream in Single.create, emits nothing
 * once the subscriber has disposed, and turns an empty or null result into an error. The Ad
 * emitted by the first step fits as input to the second.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.banner

import android.content.Context
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeBannerSdk
import com.zenvitec.buzzad.benefit.core.network.ApiException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal object FeedBannerAdLoader {
    /**
     * Asks for only one ad, of type SDK_BANNER, because only the first result is used.
     */
    private fun createRequestConfig(): AdRequestConfig {
        return AdRequestConfig.Builder()
            .count(1)
            .supportedTypes(listOf(AdType.SDK_BANNER))
            .build()
    }

    fun loadBannerAd(unitId: String): Single<Ad> {
        return Single.create { emitter ->
            AdsLoader(unitId).load(
                object : AdsLoader.OnAdsLoadedListener {
                    override fun onAdsLoaded(ads: Collection<Ad>) {
                        // Drops the result if the subscriber disposed while the request was in
                        // flight.
                        if (emitter.isDisposed) {
                            return
                        }

                        // An empty result becomes an EMPTY_RESPONSE AdError instead of a success.
                        if (ads.isEmpty()) {
                            emitter.onError(AdError(ApiException.ErrorType.EMPTY_RESPONSE))
                        } else {
                            // Copies the collection so its first ad, in iteration order, can be
                            // taken by index.
                            emitter.onSuccess(ArrayList(ads)[0])
                        }
                    }

                    override fun onError(exception: AdError) {
                        if (!emitter.isDisposed) {
                            emitter.onError(exception)
                        }
                    }
                },
                createRequestConfig(),
            )
        }
    }

    fun loadBannerProvider(
        context: Context,
        ad: Ad,
    ): Single<SdkBannerProvider> {
        return Single.create { emitter ->
            val creativeBannerSdk = ad.creative as CreativeBannerSdk

            val sdkBannerProviderFactory = SdkBannerProviderFactory()
            // Handing the inner subscription to the emitter means that disposing the returned
            // Single also cancels the provider creation.
            emitter.setDisposable(
            sdkBannerProviderFactory
                .create(
                    context,
                    AdnAdLoadData.Builder(
                        creativeBannerSdk.adnNetwork,
                        creativeBannerSdk.placementId,
                    ).build(),
                ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sdkBannerProvider ->
                        if (emitter.isDisposed) {
                            return@subscribe
                        }

                        // A null provider is reported as an IllegalStateException that carries the
                        // network name.
                        if (sdkBannerProvider == null) {
                            emitter.onError(
                                IllegalStateException(
                                    "Missing SDK: " +
                                        creativeBannerSdk.adnNetwork,
                                ),
                            )
                        } else {
                            emitter.onSuccess(sdkBannerProvider)
                        }
                    },
                    { throwable ->
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    },
                ),
            )
        }
    }
}
