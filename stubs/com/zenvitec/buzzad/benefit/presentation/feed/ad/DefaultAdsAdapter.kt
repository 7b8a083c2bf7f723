// Stand-in for the com.zenvitec SDK's default feed ad row (absent): title, description, icon, media and CTA of a
// native ad in bz_view_feed_ad.
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

class DefaultAdsAdapter : AdsAdapter<AdsAdapter.NativeAdViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdViewHolder =
        NativeAdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bz_view_feed_ad, parent, false))

    override fun onBindViewHolder(holder: NativeAdViewHolder, nativeAd: NativeAd) {
        val view = holder.itemView as NativeAdView
        val ad = nativeAd.ad
        val mediaView = view.findViewById<MediaView>(R.id.mediaView).apply { setCreative(ad.creative) }
        val title = view.findViewById<TextView>(R.id.textTitle).apply { text = ad.title }
        val description = view.findViewById<TextView>(R.id.textDescription).apply { text = ad.description }
        val icon = view.findViewById<ImageView>(R.id.imageIcon)
        if (ad.iconUrl != null) {
            BuzzImageLoader(view.context).displayImage(ad.iconUrl, icon)
        }
        val ctaView = view.findViewById<CtaView>(R.id.ctaView)
        val ctaPresenter = CtaPresenter(ctaView).apply { bind(nativeAd) }
        view.setMediaView(mediaView)
        view.setClickableViews(listOf<View>(mediaView, title, description, icon, ctaView))
        view.addOnNativeAdEventListener(object : NativeAdView.OnNativeAdEventListener {
            override fun onImpressed(nativeAdView: NativeAdView, nativeAd: NativeAd) {}
            override fun onClicked(nativeAdView: NativeAdView, nativeAd: NativeAd) = ctaPresenter.bind(nativeAd)
            override fun onRewardRequested(nativeAdView: NativeAdView, nativeAd: NativeAd) {}
            override fun onRewarded(nativeAdView: NativeAdView, nativeAd: NativeAd, rewardResult: RewardResult?) {}
            override fun onParticipated(nativeAdView: NativeAdView, nativeAd: NativeAd) = ctaPresenter.bind(nativeAd)
        })
        nativeAdEventListener?.let { view.addOnNativeAdEventListener(it) }
        view.setNativeAd(nativeAd)
    }
}
