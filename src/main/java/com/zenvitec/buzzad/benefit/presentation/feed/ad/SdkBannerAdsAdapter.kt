/*
 * Shows one SDK banner ad per holder and keeps each row collapsed until the SdkBannerProvider
 * reports a load. The adapter reports zero items, so rows are filled through the four-argument
 * onBindViewHolder. That method either resets the holder and reports an error when the provider is
 * null, or hands off to ViewHolder.bindBannerView. Each holder owns its provider, a
 * CampaignInteractor and an ImpressionTracker, and clear releases all three; bindBannerView runs
 * it before rebinding and onViewRecycled runs it on recycle. Load, failure and click events from
 * the provider drive showing, hiding, impression tracking and click beacons.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.disposables.CompositeDisposable

class SdkBannerAdsAdapter: RecyclerView.Adapter<SdkBannerAdsAdapter.ViewHolder>() {

    companion object

    /**
     * Tells the caller whether a banner request ended in a loaded banner or a failure, where a
     * null provider also counts as a failure.
     */
    interface SdkBannerRequestListener {
        fun onSuccess()
        fun onError()
    }

    /**
     * Disposed when the adapter leaves its RecyclerView; in RxJava, anything added to a disposed
     * CompositeDisposable is disposed immediately.
     */
    val disposables = CompositeDisposable()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = LayoutInflater.from(parent.context)
                    .inflate(R.layout.bz_view_feed_banner, parent, false)
                return ViewHolder(binding)
            }
        }

        // This margin is applied on all four sides when the banner is shown and reset to zero when
        // it is hidden.
        private val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.bzv_space_16)
        private var campaignInteractor: CampaignInteractor? = null
        private var impressionTracker: ImpressionTracker? = null
        private var bannerProvider: SdkBannerProvider? = null

        fun createBannerBinder(bannerContainer: FrameLayout, listener: SdkBannerProvider.BannerAdEventListener): AdnBannerViewBinder {
            return AdnBannerViewBinder.Builder(
                bannerContainer,
                bannerContainer.findViewById(R.id.mediaViewContainer)
            )
                .setTitleTextView(bannerContainer.findViewById(R.id.textTitle))
                .setBodyTextView(bannerContainer.findViewById(R.id.textDescription))
                .setIconView(bannerContainer.findViewById(R.id.imageIcon))
                .setCtaView(bannerContainer.findViewById(R.id.ctaTextView))
                .setBannerAdEventListener(listener)
                .build()
        }

        // Expands the row and fades it in, then resumes the provider, pairing with the pause done
        // in clear.
        fun showBanner() {
            expandItemView()
            val fadeInAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.zenvitec_fade_in_short)
            (itemView as FrameLayout).startAnimation(fadeInAnimation)

            bannerProvider?.onResume()
        }

        // clear runs before removeAllViews so the previous provider is paused and its media
        // container emptied while the old layout still exists. The row then stays hidden until the
        // new banner loads, and the provider is stored only after clear, because clear nulls it.
        fun bindBannerView(nativeAd: NativeAd, bannerProvider: SdkBannerProvider, listener: SdkBannerRequestListener?) {
            val bannerContainer = itemView as FrameLayout
            clear()
            bannerContainer.removeAllViews()
            LayoutInflater.from(bannerContainer.context).inflate(R.layout.bz_view_feed_adn_banner, bannerContainer)

            initInteractor()
            hideItemView()
            this.bannerProvider = bannerProvider

            val adnEventListener = object: SdkBannerProvider.BannerAdEventListener {
                override fun onAdLoaded() {
                    // Impression counts once half of the banner is visible
                    impressionTracker?.destroy()
                    impressionTracker = ImpressionTracker(
                        itemView,
                        0.5f,
                        { view ->
                            if (nativeAd.isImpressed.not()) {
                                nativeAd.markAsImpressed()
                                campaignInteractor?.impress(nativeAd.ad.impressionUrls)
                            }
                        },
                    )

                    showBanner()
                    listener?.onSuccess()
                }

                // A failed load collapses the row and releases the provider, interactor and
                // tracker before the error is reported.
                override fun onAdFailed(throwable: Throwable) {
                    hideItemView()
                    clear()
                    listener?.onError()
                }

                override fun onAdClicked() {
                    campaignInteractor?.callClickBeacons(nativeAd.ad.clickBeacons)
                }
            }
            // The binder is built on the same FrameLayout, so the provider fills the freshly
            // inflated banner views and reports back through adnEventListener.
            bannerProvider.bind(bannerContainer.context, createBannerBinder(itemView as FrameLayout, adnEventListener))
        }

        // A new interactor is created on each bind because clear drops the previous one.
        private fun initInteractor() {
            campaignInteractor = CampaignInteractor(
                itemView.context,
                BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher,
                BuzzAdBenefitBase.getInstance().launcher,
            )
        }

        // Pauses and drops the provider before the views it drew into are emptied. The null-safe
        // calls let this run on a holder that was never bound or was already cleared.
        fun clear() {
            bannerProvider?.onPause()
            bannerProvider = null

            (itemView.findViewById<View>(R.id.mediaViewContainer) as? ViewGroup)?.removeAllViews()
            campaignInteractor = null
            impressionTracker?.destroy()
            impressionTracker = null
        }

        fun expandItemView() {
            // Both visibility methods cast to MarginLayoutParams, which works because
            // RecyclerView.LayoutParams extends it.
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.setMargins(margin, margin, margin, margin)
            itemView.layoutParams = params

            itemView.visibility = View.VISIBLE
        }

        fun hideItemView() {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Height 0 with zero margins and GONE leaves no gap in the list while the banner is
            // loading or absent.
            params.height = 0
            params.setMargins(0, 0, 0, 0)
            itemView.layoutParams = params

            itemView.visibility = View.GONE
        }
    }

    /**
     * Collapses the row and releases its banner state; the adapter uses this when a null provider
     * is passed.
     */
    fun resetHolder(holder: ViewHolder) {
        holder.hideItemView()
        holder.clear()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Recycled holders release their provider and tracker, so a reused view does not keep
        // reporting for the old ad.
        holder.clear()
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) { }

    override fun getItemCount(): Int = 0

    fun onBindViewHolder(holder: ViewHolder, nativeAd: NativeAd, bannerProvider: SdkBannerProvider?, listener: SdkBannerRequestListener?) {
        // A null provider is treated as a failed request: the row is collapsed and cleared, and
        // the listener gets onError.
        bannerProvider ?: run {
            resetHolder(holder)
            listener?.onError()
            return
        }
        holder.bindBannerView(nativeAd, bannerProvider, listener)
    }
}
