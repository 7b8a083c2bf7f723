/*
 * Renders an AdFit native ad into the app's own views. render wires up an optional click listener,
 * then builds an AdFitNativeAdLayout. To build it, the children of the container and media views
 * are moved inside AdFit's own view types, and the title, optional body, profile and CTA views are
 * registered. The SDK binder is then bound to that layout, and destroy unbinds it. A
 * sponsoredLayout is required; without one, building the layout throws.
 */
package com.zenvitec.adnadloader.adfit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.imageloader.ImageLoader
import com.kakao.adfit.ads.na.AdFitMediaView
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdLayout
import com.kakao.adfit.ads.na.AdFitNativeAdView

class AdFitRenderer(private val adFitNativeAdBinder: AdFitNativeAdBinder): SdkRenderer() {
    override fun render(
        adnViewBinder: AdnViewBinder,
        imageLoader: ImageLoader
    ) {
        // The SDK click listener is only set when the binder supplies one.
        adnViewBinder.sdkAdClickListener?.let {
            setSdkAdClickListener(it)
        }
        val nativeAdLayout = buildNativeAdLayout(adnViewBinder)
        adFitNativeAdBinder.bind(nativeAdLayout)
    }

    /**
     * Building the layout changes the view tree itself: the builder's constructor argument and
     * setMediaView both re-parent children through moveChildrenInto before bind runs.
     */
    private fun buildNativeAdLayout(adnViewBinder: AdnViewBinder): AdFitNativeAdLayout {
        val builder = AdFitNativeAdLayout
            .Builder(createNativeAdView(adnViewBinder.containerView))
            .setTitleView(adnViewBinder.titleTextView)
            .setMediaView(createMediaView(adnViewBinder.mediaView))

        adnViewBinder.bodyTextView?.let {
            builder.setBodyView(it)
        }
        adnViewBinder.profileIconView?.let {
            builder.setProfileIconView(it)
        }
        adnViewBinder.profileNameTextView?.let {
            builder.setProfileNameView(it)
        }
        // Forwards CTA clicks to the title view registered with the ad layout
        adnViewBinder.ctaView?.let { ctaView -> ctaView.setOnClickListener {
            adnViewBinder.titleTextView.performClick()
        } }
        // A missing sponsoredLayout aborts render with a RuntimeException. By then the container
        // and media children have already been moved into the AdFit views.
        adnViewBinder.sponsoredLayout?.let {
            addSponsoredTextView(it)
        } ?: kotlin.run {
            throw RuntimeException("sponsoredLayout is required for AdFit Native Ad")
        }
        return builder.build()
    }

    /**
     * Releases the binding made in render.
     */
    override fun destroy() {
        adFitNativeAdBinder.unbind()
    }

    private fun setSdkAdClickListener(sdkAdClickListener: SdkAdClickListener) {
        adFitNativeAdBinder.setOnAdClickListener(object : AdFitNativeAdBinder.OnAdClickListener {
            override fun onAdClicked(view: View) {
                sdkAdClickListener.onAdClicked(view)
            }
        })
    }

    /**
     * The new AdFitNativeAdView takes over all of containerView's children and becomes its only
     * child.
     */
    private fun createNativeAdView(containerView: ViewGroup): AdFitNativeAdView {
        val activityContext = getActivityContext(containerView)
        val adView = AdFitNativeAdView(activityContext)
        moveChildrenInto(containerView, adView)

        return adView
    }

    private fun createMediaView(mediaView: ViewGroup): AdFitMediaView {
        val activityContext = getActivityContext(mediaView)
        val adFitMediaView = AdFitMediaView(activityContext)
        moveChildrenInto(mediaView, adFitMediaView)

        return adFitMediaView
    }

    /**
     * parentView must already have layout params, because a null value fails the cast. The
     * children are collected first and detached with removeAllViews, since addView throws for a
     * child that still has a parent. For example, a container holding [title, image] ends up as
     * container → wrapper → [title, image].
     */
    private fun moveChildrenInto(parentView: ViewGroup, subParentView: ViewGroup) {
        subParentView.layoutParams =
            FrameLayout.LayoutParams(parentView.layoutParams as ViewGroup.LayoutParams)

        val childrenViews = mutableListOf<View>()
        for (index in 0 until parentView.childCount) {
            childrenViews.add(parentView.getChildAt(index))
        }
        parentView.removeAllViews()
        for (childView in childrenViews) {
            subParentView.addView(childView)
        }
        parentView.addView(subParentView)
    }

    // Uses the wrapped Activity as context when the view's context is a wrapper around one.
    private fun getActivityContext(containerView: ViewGroup) : Context {
        // Only one wrapper level is unwrapped. An Activity is itself a ContextWrapper, so a view
        // created directly with one gets that Activity back from the inner else branch.
        return when (val baseContext = containerView.context) {
            is ContextWrapper -> {
                if (baseContext.baseContext is Activity) {
                    baseContext.baseContext
                } else {
                    baseContext
                }
            }
            else -> {
                baseContext
            }
        }
    }

    /**
     * Appends a new sponsored label to sponsoredLayout on every render, so rendering twice adds
     * two labels.
     */
    private fun addSponsoredTextView(sponsoredLayout: ViewGroup) {
        val sponsoredTextView = createSponsoredTextView(sponsoredLayout.context)
        sponsoredLayout.addView(sponsoredTextView)
    }
}
