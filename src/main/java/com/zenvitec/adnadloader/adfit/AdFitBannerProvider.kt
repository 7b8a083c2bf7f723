/*
 * Loads an AdFit banner for a placement and later binds it into a container supplied by the
 * caller. load inflates a BannerAdView and resolves the Single on the first load callback. On
 * success it keeps the view in bannerView and destroys any banner kept before. bind must run after
 * a successful load, because it reads that field: it moves the view into the media container,
 * reveals its ancestors and installs a listener that forwards later events. onPause, onResume and
 * onDestroy pass lifecycle calls on to the kept view.
 */
package com.zenvitec.adnadloader.adfit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.R
import com.zenvitec.adnadloader.SdkBannerProvider
import com.kakao.adfit.ads.AdListener
import com.kakao.adfit.ads.ba.BannerAdView

import io.reactivex.Single

import java.io.IOException

class AdFitBannerProvider(
    private val adnAdLoadData: AdnAdLoadData
) : SdkBannerProvider {

    /**
     * Holds the most recently loaded banner; it is null before the first successful load and after
     * onDestroy.
     */
    private var bannerView: BannerAdView? = null

    override fun load(context: Context): Single<View> {
        // Each subscription inflates a fresh BannerAdView. The throwaway FrameLayout parent with
        // attachToRoot false lets the layout params from the XML resolve without attaching the
        // view anywhere.
        return Single.create { emitter ->
            val bannerAdView = LayoutInflater.from(context).inflate(
                R.layout.view_adfit_banner,
                FrameLayout(context),
                false
            ) as BannerAdView
            bannerAdView.setAdListener(object : AdListener {
                override fun onAdLoaded() {
                    // The banner kept before is destroyed unless it is this same instance, so only
                    // one loaded banner is held at a time.
                    bannerView?.takeIf { it !== bannerAdView }?.destroy()
                    bannerView = bannerAdView
                    // The load listener is detached so later SDK events don't reach this emitter;
                    // bind installs its own listener.
                    bannerAdView.setAdListener(null)
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(bannerAdView)
                    }
                }

                override fun onAdFailed(errorCode: Int) {
                    if (!emitter.isDisposed) {
                        emitter.onError(errorCodeToException(errorCode))
                    }
                    // A failed view is never stored in bannerView, so it is destroyed here.
                    bannerAdView.destroy()
                    bannerAdView.setAdListener(null)
                }

                override fun onAdClicked() {
                    // Not required
                }
            })
            bannerAdView.setTestMode(false)
            // The placementId from the load data serves as the AdFit client id.
            bannerAdView.setClientId(adnAdLoadData.placementId)
            bannerAdView.loadAd()
        }
    }


    /**
     * Maps AdFit error codes to exceptions. 202 becomes an IOException, so network failures can be
     * told apart. For example, 302 becomes IllegalStateException("No Fill: 302"). Any unlisted
     * code becomes a plain Exception.
     */
    private fun errorCodeToException(errorCode: Int): Exception {
        return when (errorCode) {
            202 -> IOException("Failed to request ad due to network problem: $errorCode")
            501 -> IllegalStateException("Failed to load ads: $errorCode")
            601 -> IllegalStateException("Unknown error has occurred in the SDK: $errorCode")
            301 -> IllegalStateException("Received invalid data type: $errorCode")
            302 -> IllegalStateException("No Fill: $errorCode")
            else -> Exception("Unknown Error: $errorCode")
        }
    }

    override fun onDestroy() {
        bannerView?.destroy()
        bannerView = null
    }

    override fun onPause() {
        bannerView?.pause()
    }

    override fun onResume() {
        bannerView?.resume()
    }

    override fun bind(context: Context, viewBinder: AdnBannerViewBinder) {
        // When nothing has been loaded, the lambda reports "No fill" to the listener and its
        // non-local return exits bind. requireNotNull is inline, so it never throws here.
        val currentBannerView = requireNotNull(bannerView) {
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("No fill"))
            return
        }
        showMediaViewHierarchy(viewBinder)
        // The banner may still be attached from an earlier bind, and addView throws
        // IllegalStateException if the child already has a parent.
        removeFromParent(currentBannerView)
        viewBinder.mediaViewContainer.removeAllViews()
        viewBinder.mediaViewContainer.addView(currentBannerView)
        // Loading has already finished, so onAdLoaded is reported at bind time. The listener below
        // forwards the events the banner raises after binding.
        viewBinder.bannerAdEventListener?.onAdLoaded()

        currentBannerView.setAdListener(object : AdListener {
            override fun onAdLoaded() {
                viewBinder.bannerAdEventListener?.onAdLoaded()
            }

            override fun onAdFailed(errorCode: Int) {
                viewBinder.bannerAdEventListener?.onAdFailed(errorCodeToException(errorCode))
            }

            override fun onAdClicked() {
                viewBinder.bannerAdEventListener?.onAdClicked()
            }
        })
    }

    private fun removeFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    /**
     * Hides every descendant of containerView. It then walks up from mediaViewContainer, making
     * each ancestor visible until the parent is no longer a View. The result is that only the path
     * down to the banner is shown.
     */
    private fun showMediaViewHierarchy(adnBannerViewBinder: AdnBannerViewBinder) {
        hideChildren(adnBannerViewBinder.containerView)
        // show media view container hierarchy until top parent view
        var parentView: View? = adnBannerViewBinder.mediaViewContainer
        while (parentView != null) {
            parentView.visibility = View.VISIBLE
            val parent = parentView.parent
            parentView = if (parent is View) {
                parent
            } else {
                null
            }
        }
    }

    /**
     * Recurses depth-first, so children of nested groups are set to GONE as well.
     */
    private fun hideChildren(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            view.visibility = View.GONE
            if (view is ViewGroup) {
                hideChildren(view)
            }
        }
    }
}
