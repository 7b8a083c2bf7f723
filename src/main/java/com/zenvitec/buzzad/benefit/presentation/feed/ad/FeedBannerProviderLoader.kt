/*
 * Loads third-party SDK banner providers and caches them per NativeAd. The map holds three states
 * for each ad: absent means not yet tried, a null value means the load failed or had no fill, and
 * a non-null value is a ready provider. loadBannerProvider checks the map first, so each ad is
 * requested from the factory at most once until clear. The other methods read or reset the same
 * map, and clear destroys the cached providers.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.buzzad.benefit.core.models.CreativeBannerSdk
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class FeedBannerProviderLoader(private val sdkBannerProviderFactory: SdkBannerProviderFactory) {

    /**
     * A plain HashMap with no locking. Load results write to it from callbacks observed on the
     * main thread.
     */
    private val bannerProviderMap = hashMapOf<NativeAd, SdkBannerProvider?>()

    fun loadBannerProvider(context: Context, nativeAd: NativeAd): Single<SdkBannerProvider> {
        return Single.create(
            SingleOnSubscribe<SdkBannerProvider> { emitter ->

                val ad = nativeAd.ad
                // A creative that is not CreativeBannerSdk throws here. Because this runs inside
                // Single.create, the exception reaches the subscriber as an error.
                val creativeBannerSdk = ad.creative as CreativeBannerSdk

                // A cached result is replayed: a stored null becomes a "No fill" error, and a
                // stored provider succeeds immediately.
                if (bannerProviderMap.containsKey(nativeAd)) {
                    val loadedBannerProvider = bannerProviderMap[nativeAd]
                    if (!emitter.isDisposed) {
                        if (loadedBannerProvider == null) {
                            emitter.onError(IllegalStateException("No fill"))
                        } else {
                            emitter.onSuccess(loadedBannerProvider)
                        }
                    }
                } else {
                    // A load taking longer than 5000 ms fails with a timeout, which takes the
                    // error branch and caches null.
                    sdkBannerProviderFactory.create(
                        context,
                        creativeBannerSdk.adnAdLoadData,
                    ).timeout(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        Consumer {
                            // The result is cached before the emitter is checked, so a provider
                            // loaded after the subscriber disposed is still kept for later calls.
                            bannerProviderMap[nativeAd] = it
                            if (!emitter.isDisposed) {
                                it?.let { sdkBannerProvider ->
                                    emitter.onSuccess(sdkBannerProvider)
                                }

                            }
                        },
                        Consumer {
                            // Failures are cached as null, so later calls for this ad fail at once
                            // with "No fill" instead of retrying.
                            bannerProviderMap[nativeAd] = null
                            if (!emitter.isDisposed) {
                                emitter.onError(it)
                            }
                        }
                    )
                }
            }
        )
    }

    fun getBannerProvider(nativeAd: NativeAd): SdkBannerProvider? {
        return bannerProviderMap[nativeAd]
    }

    /**
     * This is true when at least one ad has a loaded provider, and false for an empty map.
     */
    fun isFilled(): Boolean {
        return bannerProviderMap.values.filterNotNull().isNotEmpty()
    }

    fun hasAttemptedBannerLoad(nativeAd: NativeAd): Boolean {
        return bannerProviderMap.containsKey(nativeAd)
    }

    /**
     * Marks the ad as failed, so later loads report "No fill" and hasAttemptedBannerLoad stays
     * true.
     */
    fun onBannerRefreshFailed(nativeAd: NativeAd) {
        bannerProviderMap[nativeAd] = null
    }

    /**
     * Each loaded provider is destroyed before the references are dropped, and null entries are
     * skipped. After this, every ad counts as untried again.
     */
    fun clear() {
        bannerProviderMap.values.forEach {
            it?.onDestroy()
        }
        bannerProviderMap.clear()
    }
}
