/*
 * Binds a shopping product ad into an inflated NativeAdView: the media creative, a category label,
 * an optional compare-price button and the call-to-action. Product data is optional. Without it,
 * both the label and the button are hidden. A CtaPresenter is bound once at bind time and rebound
 * on click and participation events, so the call-to-action reflects the ad's changed state. The ad
 * SDK handles clicks only for the CTA and media views, while the compare button runs its own
 * tracking and URL launch.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener
import com.zenvitec.lib.BuzzLog

/**
 * Default shopping product ad.
 */
class DefaultCpsAdsAdapter : AdsAdapter<AdsAdapter.NativeAdViewHolder>() {

    companion object {
        private const val TAG = "DefaultCpsAdsAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdsAdapter.NativeAdViewHolder {

        // The layout's root must be a NativeAdView, or the cast below throws ClassCastException.
        // The view is inflated unattached because RecyclerView attaches it itself.
        val layoutInflaterService: LayoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val nativeAdView = layoutInflaterService.inflate(
            R.layout.bz_view_feed_shopping_ad,
            parent,
            false
        ) as NativeAdView

        return AdsAdapter.NativeAdViewHolder(nativeAdView)
    }

    override fun onBindViewHolder(holder: AdsAdapter.NativeAdViewHolder, nativeAd: NativeAd) {
        val nativeAdView = holder.itemView as NativeAdView
        val ad = nativeAd.ad
        val mediaView: MediaView = nativeAdView.findViewById(R.id.mediaView)
        val categoryText: TextView = nativeAdView.findViewById(R.id.categoryText)
        val ctaView: CtaView = nativeAdView.findViewById(R.id.ctaView)
        val comparePriceButton: View = nativeAdView.findViewById(R.id.comparePriceButton)

        mediaView.setCreative(ad.creative)
        // Only errors are acted on. A toast is shown when the player supplies a non-null message,
        // and other video events are ignored.
        mediaView.setVideoEventListener(object : VideoEventListener {
            override fun onResume() {}
            override fun onPause() {}
            override fun onReplay() {}
            override fun onLanding() {}
            override fun onVideoStarted() {}
            override fun onVideoEnded() {}
            override fun onError(status: VideoErrorStatus, message: String?) {
                if (message != null) {
                    Toast.makeText(mediaView.context, message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        val product = ad.product
        if (product != null) {
            categoryText.text = product.category
            // TextUtils.isEmpty treats both null and "" as empty. The text is assigned first
            // either way, so an empty category leaves the label hidden with no content.
            if (!TextUtils.isEmpty(product.category)) {
                categoryText.visibility = View.VISIBLE
            } else {
                categoryText.visibility = View.GONE
            }

            val priceCheckUrl = product.priceCheckUrl
            // A null or empty URL hides the button. Each branch sets visibility explicitly, so a
            // recycled view never keeps the previous ad's button state.
            if (priceCheckUrl != null && priceCheckUrl.isNotEmpty()) {
                comparePriceButton.visibility = View.VISIBLE
                comparePriceButton.setOnClickListener {
                    val data = nativeAd.unitId
                    // The click is tracked before the launch attempt, so it counts even when
                    // opening the URL fails.
                    FeedEventTracker(data).trackEvent(
                        FeedEventTracker.EventType.FEED_CLICK,
                        FeedEventTracker.EventName.COMPARE_PRICE
                    )
                    try {
                        // The URL is read from product again at click time. FLAG_ACTIVITY_NEW_TASK
                        // lets startActivity work when the view's context is not an Activity.
                        val uri = Uri.parse(product.priceCheckUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        it.context.startActivity(intent)
                    } catch (e: Exception) {
                        BuzzLog.e(TAG, "", e)
                    }
                }
            } else {
                comparePriceButton.visibility = View.GONE
            }
        } else {
            categoryText.visibility = View.GONE
            comparePriceButton.visibility = View.GONE
        }

        val ctaPresenter = CtaPresenter(ctaView)
        ctaPresenter.bind(nativeAd)

        // Only these two views are handed to the ad view as clickable. The compare button is left
        // out, so its taps go only to its own listener.
        val clickableViews = ArrayList<View>()
        clickableViews.add(ctaView)
        clickableViews.add(mediaView)
        nativeAdView.setMediaView(mediaView)
        nativeAdView.setClickableViews(clickableViews)
        nativeAdView.setNativeAd(nativeAd)
        // Only click and participation events matter here. Both rebind the presenter so the
        // call-to-action shows the ad's updated state.
        nativeAdView.addOnNativeAdEventListener(object :
            NativeAdView.OnNativeAdEventListener {
            override fun onImpressed(nativeAdView: NativeAdView, nativeAd: NativeAd) {}
            override fun onRewardRequested(nativeAdView: NativeAdView, nativeAd: NativeAd) {}
            override fun onRewarded(
                nativeAdView: NativeAdView,
                nativeAd: NativeAd,
                nativeAdRewardResult: RewardResult
            ) {
            }

            override fun onClicked(nativeAdView: NativeAdView, nativeAd: NativeAd) {
                ctaPresenter.bind(nativeAd)
            }

            override fun onParticipated(nativeAdView: NativeAdView, nativeAd: NativeAd) {
                ctaPresenter.bind(nativeAd)
            }
        })
    }
}
