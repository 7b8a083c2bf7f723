/*
 * Shows one native ad in a bottom sheet, taken from the view model's `interstitialNativeAd` live
 * data. `onCreate` builds an optional ext-auth provider manager from the feature config and
 * dismisses the dialog when no ad is present. `onViewCreated` observes the ad and rebinds the
 * layout on each new value. `bindNativeAd` fills the media, text, icon and ticker views, then
 * hides the CTA or builds a `CtaPresenter`, whose listener rebinds it on click or participation
 * and asks for a point-history message. `listenedNativeAdView` and `currentCtaPresenter` are
 * shared between binds and reset in `onDestroyView`, so a recreated view gets exactly one
 * listener.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.media.TickerView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.imageloader.ImageLoader

internal class FeedNativeAdBottomSheetDialog : FeedInterstitialAdBottomSheetDialog() {
    private var rootView: View? = null
    private var extauthProviderManager: ExtauthProviderManager? = null
    private var currentCtaPresenter: CtaPresenter? = null
    private var listenedNativeAdView: NativeAdView? = null

    /**
     * Rebinds the whole layout for one ad, and can run several times per view because the observer
     * calls it on every emitted value.
     */
    private fun bindNativeAd(nativeAd: NativeAd) {
        val ad = nativeAd.ad
        val mediaView = MediaView(context!!).apply {
            setCreative(ad.creative)
        }
        // Clearing the container first keeps repeated binds from stacking one more `MediaView`
        // each time.
        requireView().findViewById<FrameLayout>(R.id.mediaViewContainer).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.mediaViewContainer).addView(mediaView)

        val titleView = requireView().findViewById<TextView>(R.id.titleTextView)
            .apply {
                text = ad.title
            }
        val descriptionTextView = requireView().findViewById<TextView>(R.id.descriptionTextView)
            .apply {
                text = ad.description
            }
        val iconView = requireView().findViewById<ImageView>(R.id.iconView)
        val imageLoader: ImageLoader = BuzzImageLoader(mediaView.context)
        imageLoader.displayImage(ad.iconUrl, iconView)

        val tickerView = requireView().findViewById<TickerView>(R.id.tickerView)
        val nativeAdView = requireView().findViewById<NativeAdView>(R.id.nativeAdView)
        tickerView.bind(nativeAdView, nativeAd)
        requireView().findViewById<NativeAdView>(R.id.nativeAdView).apply {
            // Register MediaView.
            setMediaView(mediaView)
            val ctaView = requireView().findViewById<CtaView>(R.id.ctaView)

            // Registers these five views as the ad's clickable areas; the CTA view is listed even
            // when it is hidden below.
            setClickableViews(
                listOf(
                    mediaView,
                    titleView,
                    descriptionTextView,
                    iconView,
                    ctaView,
                ),
            )
        }

        // With no call-to-action the presenter is cleared, so the listener callbacks hit their `?:
        // return` and skip both rebinding and the point-history request.
        if (nativeAd.ad.callToAction == null) {
            requireView().findViewById<CtaView>(R.id.ctaView).visibility = View.GONE
            currentCtaPresenter = null
        } else {
            bindCtaPresenter(nativeAd)
        }
        // `setNativeAd` is called last, after the media view, clickable views and CTA are all in
        // place.
        requireView().findViewById<NativeAdView>(R.id.nativeAdView).setNativeAd(nativeAd)
    }

    /**
     * Each bind replaces the presenter, and the listener reads `currentCtaPresenter` when an event
     * fires, so it always acts on the latest one.
     */
    private fun bindCtaPresenter(nativeAd: NativeAd) {
        currentCtaPresenter = CtaPresenter(requireView().findViewById<CtaView>(R.id.ctaView)).apply {
            bind(nativeAd)
        }
        val nativeAdView = requireView().findViewById<NativeAdView>(R.id.nativeAdView)
        // This is an identity check. The same `NativeAdView` instance already carries a listener
        // from an earlier bind, and adding another would run every callback twice.
        if (nativeAdView === listenedNativeAdView) return
        listenedNativeAdView = nativeAdView
        nativeAdView
            .addOnNativeAdEventListener(
                object : NativeAdView.OnNativeAdEventListener {
                    override fun onImpressed(
                        view: NativeAdView,
                        nativeAd: NativeAd,
                    ) {
                        // not used
                    }

                    override fun onClicked(
                        view: NativeAdView,
                        nativeAd: NativeAd,
                    ) {
                        val ctaPresenter = currentCtaPresenter ?: return
                        ctaPresenter.bind(nativeAd)
                        // Clicks request the point-history message only for action-type ads, while
                        // participation requests it for every ad.
                        if (nativeAd.ad.isActionType) {
                            requestExtAuthPointHistorySnackBar(nativeAd)
                        }
                    }

                    override fun onRewardRequested(
                        view: NativeAdView,
                        nativeAd: NativeAd,
                    ) {
                        // not used
                    }

                    override fun onRewarded(
                        view: NativeAdView,
                        nativeAd: NativeAd,
                        nativeAdRewardResult: RewardResult,
                    ) {
                        // not used
                    }

                    override fun onParticipated(
                        view: NativeAdView,
                        nativeAd: NativeAd,
                    ) {
                        val ctaPresenter = currentCtaPresenter ?: return
                        ctaPresenter.bind(nativeAd)
                        requestExtAuthPointHistorySnackBar(nativeAd)
                    }
                },
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extauthProviderConfig =
            BuzzAdBenefitBase.getInstance().config.getFeatureConfig(
                ConfigurableFeature.EXTAUTH_PROVIDER,
                ExtauthProviderConfig::class.java,
            )
        // This stays null when the feature config or its factory is absent, and
        // `requestExtAuthPointHistorySnackBar` then does nothing.
        extauthProviderManager =
            extauthProviderConfig?.extauthProviderManagerFactory?.getProviderManager(
                requireContext(),
                lifecycle,
            )
        // Without an ad there is nothing to show, so the dialog closes at once.
        if (viewModel.interstitialNativeAd.value == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The root view is kept as the anchor passed to `requestPointHistoryMessage`.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.interstitialNativeAd.observe(viewLifecycleOwner) {
            bindNativeAd(it)
        }
    }

    /**
     * Does nothing until a view exists or when no provider manager was built.
     */
    fun requestExtAuthPointHistorySnackBar(nativeAd: NativeAd) {
        rootView?.let {
            extauthProviderManager?.requestPointHistoryMessage(it, nativeAd.ad)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this lets the next view's `NativeAdView` receive its own listener on the next
        // bind.
        listenedNativeAdView = null
        currentCtaPresenter = null
    }
}
