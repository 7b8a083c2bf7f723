// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader of the com.zenvitec SDK (absent):
// loads the network SDK renderer of each SDK ad row once and reports the rows that got one.
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.adnadloader.SdkRendererFactory
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.android.schedulers.AndroidSchedulers

class FeedSdkAdsLoader(private val context: Context) {
    interface SdkLoadEventListener {
        fun onSdkAdsNoFill()
        fun onNotifyItemChanged(itemIndex: Int)
        fun onComplete()
    }

    /** A null renderer records a failed load. */
    private val renderers = hashMapOf<NativeAd, SdkRenderer?>()

    val isAdnFilled: Boolean get() = renderers.values.any { it != null }

    fun hasAdLoadAttempted(nativeAd: NativeAd): Boolean = renderers.containsKey(nativeAd)

    fun getSdkRenderer(nativeAd: NativeAd): SdkRenderer? = renderers[nativeAd]

    fun loadAds(items: List<FeedListItem>, listener: SdkLoadEventListener) {
        val pending = items.withIndex().filter { (_, item) -> item is FeedListItem.SdkAd && !renderers.containsKey(item.nativeAd) }
        if (pending.isEmpty()) {
            listener.onComplete()
            return
        }
        var remaining = pending.size
        pending.forEach { (index, item) ->
            val nativeAd = (item as FeedListItem.SdkAd).nativeAd
            renderers[nativeAd] = null
            val finish = {
                remaining--
                if (remaining == 0) {
                    if (isAdnFilled) listener.onComplete() else listener.onSdkAdsNoFill()
                }
            }
            SdkRendererFactory(context).create((nativeAd.ad.creative as CreativeSdk).adnAdLoadData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ renderer ->
                    renderers[nativeAd] = renderer
                    listener.onNotifyItemChanged(index)
                    finish()
                }, { finish() })
        }
    }

    fun clear() {
        renderers.values.forEach { it?.destroy() }
        renderers.clear()
    }
}
