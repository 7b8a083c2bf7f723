// Stand-in for the com.zenvitec SDK's feed banner view (absent): loads a banner unit's SDK banner ad
// (FeedBannerAdLoader) and shows it through its network's banner provider.
package com.zenvitec.buzzad.benefit.presentation.feed.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import io.reactivex.disposables.CompositeDisposable

interface FeedBannerAdEventListener {
    fun onAdLoaded()
    fun onAdLoadFailed(throwable: Throwable)
    fun onImpressed()
    fun onClicked()
}

class FeedBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val disposables = CompositeDisposable()
    private var provider: SdkBannerProvider? = null

    fun load(unitId: String, listener: FeedBannerAdEventListener?) {
        disposables.add(FeedBannerAdLoader.loadBannerAd(unitId)
            .flatMap { FeedBannerAdLoader.loadBannerProvider(context, it) }
            .subscribe({ provider ->
                this.provider = provider
                removeAllViews()
                provider.bind(context, AdnBannerViewBinder.Builder(this, this).setBannerAdEventListener(
                    object : SdkBannerProvider.BannerAdEventListener {
                        override fun onAdLoaded() {
                            listener?.onAdLoaded()
                            listener?.onImpressed()
                        }

                        override fun onAdFailed(throwable: Throwable) {
                            listener?.onAdLoadFailed(throwable)
                        }

                        override fun onAdClicked() {
                            listener?.onClicked()
                        }
                    }).build())
            }, { listener?.onAdLoadFailed(it) }))
    }

    fun onResume() {
        provider?.onResume()
    }

    fun onPause() {
        provider?.onPause()
    }

    fun onDestroy() {
        disposables.dispose()
        provider?.onDestroy()
    }
}
