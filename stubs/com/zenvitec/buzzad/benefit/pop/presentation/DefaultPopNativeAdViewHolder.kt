// Stand-in for com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopNativeAdViewHolder of the Pop SDK (absent): one native ad's view.
package com.zenvitec.buzzad.benefit.pop.presentation

import android.content.Context
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

open class DefaultPopNativeAdViewHolder(context: Context) {
    val view: NativeAdView = NativeAdView(context)
    private val titleView = TextView(context).also { view.addView(it) }

    fun setOnNativeAdListener(listener: NativeAdView.OnNativeAdEventListener) = view.addOnNativeAdEventListener(listener)

    fun bind(nativeAd: NativeAd) {
        titleView.text = nativeAd.ad.title
        view.setClickableViews(listOf(titleView))
        view.setNativeAd(nativeAd)
    }
}
