/*
 * Shows an ad drawn by an external SDK renderer in a bottom sheet, taken as a (renderer, ad) pair
 * from the view model's `interstitialSdkAd`. `onCreate` dismisses the dialog when no pair is
 * present. `onViewCreated` observes the pair, builds a `CampaignInteractor` for each value and
 * passes the layout's views to the renderer through an `AdnViewBinder`. Impressions are sent only
 * when the dialog is not restoring saved state, and clicks reported by the SDK send the ad's click
 * beacons.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaView

internal class FeedSdkAdBottomSheetDialog : FeedInterstitialAdBottomSheetDialog() {
    /**
     * Maps the layout's views onto a binder, lets the SDK renderer fill them, then sets up or
     * hides the CTA.
     */
    private fun setAdView(
        sdkRenderer: SdkRenderer,
        ad: Ad,
        campaignInteractor: CampaignInteractor,
    ) {
        val viewBinder =
            AdnViewBinder.Builder(
                requireView().findViewById<FrameLayout>(R.id.mediaViewContainerHolder),
                requireView().findViewById<TextView>(R.id.descriptionTextView),
                requireView().findViewById<FrameLayout>(R.id.mediaViewContainer),
            )
                .setProfileIconView(requireView().findViewById<ImageView>(R.id.iconView))
                .setProfileNameTextView(requireView().findViewById<TextView>(R.id.titleTextView))
                .setCtaView(requireView().findViewById<CtaView>(R.id.ctaView))
                .setSponsoredLayout(requireView().findViewById<LinearLayout>(R.id.sponsoredLayout))
                .setSdkAdClickListener(
                    object : SdkAdClickListener {
                        // The SDK reports the click, and this side only sends the ad's click
                        // beacons through the interactor.
                        override fun onAdClicked(view: View) {
                            campaignInteractor.callClickBeacons(ad.clickBeacons)
                        }
                    },
                )
                .build()

        sdkRenderer.render(viewBinder, BuzzImageLoader(requireContext()))

        // Only the call-to-action text is shown; the reward image and reward text are cleared so
        // the CTA shows no reward.
        ad.callToAction?.let {
            requireView().findViewById<CtaView>(R.id.ctaView).apply {
                setCallToActionText(it)
                showRewardImage(null)
                setRewardText(null)
            }
        } ?: run {
            requireView().findViewById<CtaView>(R.id.ctaView).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a renderer and ad pair there is nothing to render, so the dialog closes.
        if (viewModel.interstitialSdkAd.value == null) {
            dismiss()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.interstitialSdkAd.observe(viewLifecycleOwner) {
            val renderer = it.first
            val ad = it.second
            // A fresh interactor is made for every emitted pair, and its third argument is passed
            // as null.
            val campaignInteractor =
                CampaignInteractor(
                    requireContext(),
                    BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher,
                    null,
                )
            setAdView(renderer, ad, campaignInteractor)
            // `savedInstanceState` is null only on a fresh creation, so a dialog restored from
            // saved state does not send the impression URLs again.
            if (savedInstanceState == null) {
                campaignInteractor.impress(ad.impressionUrls)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
