/*
 * Hosts SDK-rendered native ads in a RecyclerView adapter that reports zero items, so the
 * framework only creates holders and never fills them. Content arrives through the three-argument
 * onBindViewHolder instead. That method inflates a NativeAdView into the holder's FrameLayout and
 * maps its child views into an AdnViewBinder for the SdkRenderer. It then wires a CtaPresenter and
 * an event listener around the same NativeAd. A null renderer collapses the row through
 * setItemVisibility rather than leaving an empty frame.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

class SdkAdsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but without attaching gives the root layout params from the
        // parent, which setItemVisibility later reads and edits.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.bzv_view_feed_sdk_ad_container, parent, false)
        return object: RecyclerView.ViewHolder(root) { }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { }

    override fun getItemCount(): Int = 0


    /**
     * Hiding sets GONE and also shrinks the params to 0 by 0, so the row keeps no space; showing
     * restores full width and content height.
     */
    fun setItemVisibility(root: View, isVisible: Boolean) {
        val layoutParams = root.layoutParams
        if (isVisible) {
            root.visibility = View.VISIBLE
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            root.visibility = View.GONE
            layoutParams.width = 0
            layoutParams.height = 0
        }
        // Reassigning the params is what makes the view request a new layout with the changed
        // size.
        root.layoutParams = layoutParams
    }

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, sdkRenderer: SdkRenderer?, nativeAd: NativeAd) {
        // This cast assumes the container layout's root is a FrameLayout; any other root throws
        // ClassCastException here.
        val root = holder.itemView as FrameLayout
        if (sdkRenderer != null) {
            val adView = LayoutInflater.from(root.context).inflate(R.layout.bz_view_feed_ad, root, false) as NativeAdView
            // Old children are removed first, so rebinding a holder replaces the previous ad view
            // instead of stacking a second one.
            root.removeAllViews()
            root.addView(adView)

            val adnViewBinder = AdnViewBinder.Builder(
                adView.findViewById(R.id.nativeAdContainerView),
                adView.findViewById(R.id.textDescription),
                adView.findViewById(R.id.mediaView)
            )
                .setProfileIconView(adView.findViewById(R.id.imageIcon))
                .setProfileNameTextView(adView.findViewById(R.id.textTitle))
                .setCtaView(adView.findViewById(R.id.ctaView))
                .setSponsoredLayout(adView.findViewById(R.id.sponsoredLayout))
                .setSdkAdClickListener(object: SdkAdClickListener{
                    // Clicks detected by the SDK are forwarded into the NativeAdView's own click
                    // handling for this ad.
                    override fun onAdClicked(v: View) {
                        adView.onSdkAdClicked()
                    }

                }).build()
            sdkRenderer.render(adnViewBinder, BuzzImageLoader(adView.context))

            val ctaView: CtaView = adView.findViewById(R.id.ctaView)
            val ctaPresenter = CtaPresenter(ctaView)
            // The CTA is bound once now and again after click or participation events below, so
            // its state follows changes to the ad.
            ctaPresenter.bind(nativeAd)

            adView.setMediaView(adView.findViewById(R.id.mediaView))
            adView.setNativeAd(nativeAd)
            adView.addOnNativeAdEventListener(object : NativeAdView.OnNativeAdEventListener {
                override fun onImpressed(view: NativeAdView, nativeAd: NativeAd) { }
                override fun onClicked(view: NativeAdView, nativeAd: NativeAd) { ctaPresenter.bind(nativeAd) }
                override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) { ctaPresenter.bind(nativeAd) }
                override fun onRewardRequested(view: NativeAdView, nativeAd: NativeAd) { }
                override fun onRewarded(view: NativeAdView, nativeAd: NativeAd, nativeAdRewardResult: RewardResult) { }
            })

            setItemVisibility(root, true)
        } else {
            setItemVisibility(root, false)
        }
    }
}
