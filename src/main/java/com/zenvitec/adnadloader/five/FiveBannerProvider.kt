/*
 * Loads a Five custom-layout banner for one placement and then places it into the caller's
 * containers. load initializes the Five SDK if it is not yet initialized, creates a
 * FiveAdCustomLayout, and emits it through a Single when the SDK reports the LOADED state, storing
 * it in bannerView; any other state or an error fails the Single. bind expects a successful load
 * first: it reads bannerView, hides the container's old content, makes the media container and its
 * ancestors visible, attaches the view, and swaps in a listener that forwards clicks, reloads and
 * errors. onDestroy drops the stored view, so a later bind reports no fill.
 */
package com.zenvitec.adnadloader.five

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdCustomLayout
import com.five_corp.ad.FiveAdFormat
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener
import com.five_corp.ad.FiveAdState
import io.reactivex.Single
import java.util.EnumSet

class FiveBannerProvider(
    private val adnAdLoadData: AdnAdLoadData
) : SdkBannerProvider {

    /**
     * Set only when a load succeeds, and cleared on any error or on onDestroy; bind treats null as
     * no fill.
     */
    private var bannerView: FiveAdCustomLayout? = null

    override fun load(context: Context): Single<View> {
        // If the SDK was already initialized, this provider's publisherId is not applied; the
        // earlier configuration stays in place.
        if (FiveAd.isInitialized().not()) {
            initFiveAd(context)
        }

        // The view and the request are created inside the create block, so each subscription
        // builds its own layout and starts its own loadAdAsync.
        return Single.create<View> { emitter ->
            val view = FiveAdCustomLayout(
                context,
                adnAdLoadData.placementId
            )
            val listener = object : FiveAdListener {
                override fun onFiveAdLoad(p0: FiveAdInterface) {
                    // A load callback with any state other than LOADED counts as a failure and
                    // leaves bannerView unchanged.
                    if (p0.state == FiveAdState.LOADED) {
                        bannerView = view
                        // The isDisposed checks drop results that arrive after the subscriber has
                        // disposed.
                        if (emitter.isDisposed.not()) {
                            emitter.onSuccess(view)
                        }
                    } else {
                        BuzzLog.e(TAG, "AD not loaded: ${p0.state}")
                        if (emitter.isDisposed.not()) {
                            emitter.onError(IllegalStateException("$TAG AD not loaded: ${p0.state}"))
                        }
                    }
                }

                override fun onFiveAdError(p0: FiveAdInterface, p1: FiveAdListener.ErrorCode) {
                    BuzzLog.d(TAG, p1.name)
                    // An error also clears a banner kept from an earlier load, so a following bind
                    // reports no fill.
                    bannerView = null
                    if (emitter.isDisposed.not()) {
                        emitter.onError(IllegalStateException("$TAG ${p1.name}"))
                    }
                }

                override fun onFiveAdClick(p0: FiveAdInterface) {
                }

                override fun onFiveAdClose(p0: FiveAdInterface) {
                }

                override fun onFiveAdImpressionImage(p0: FiveAdInterface) {
                }

                override fun onFiveAdPause(p0: FiveAdInterface) {
                }

                override fun onFiveAdRecover(p0: FiveAdInterface) {
                }

                override fun onFiveAdReplay(p0: FiveAdInterface) {
                }

                override fun onFiveAdResume(p0: FiveAdInterface) {
                }

                override fun onFiveAdStall(p0: FiveAdInterface) {
                }

                override fun onFiveAdStart(p0: FiveAdInterface) {
                }

                override fun onFiveAdViewThrough(p0: FiveAdInterface) {
                }
            }
            // The listener is set before the request starts, so the load callbacks reach this
            // emitter.
            view.setListener(listener)

            // Request the advertisement from the FiveAD server.
            view.loadAdAsync()
        }
    }

    override fun bind(context: Context, viewBinder: AdnBannerViewBinder) {
        val view = bannerView

        // Without a loaded banner, only onAdFailed is reported and the layout is left untouched.
        if (view == null) {
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("No fill"))
            return
        } else {
            // Visibility is fixed before the view is attached, so the banner does not end up
            // inside a hidden branch.
            showViewHierarchy(viewBinder)
            showAd(view, viewBinder)
            // Replacing the listener cuts off the load-time emitter. From here, a later
            // onFiveAdLoad attaches the view again and reports onAdLoaded a second time, and an
            // error clears bannerView.
            view.setListener(object : FiveAdListener {
                override fun onFiveAdLoad(p0: FiveAdInterface) {
                    showAd(view, viewBinder)
                }

                override fun onFiveAdClick(p0: FiveAdInterface) {
                    viewBinder.bannerAdEventListener?.onAdClicked()
                }

                override fun onFiveAdError(p0: FiveAdInterface, p1: FiveAdListener.ErrorCode) {
                    bannerView = null
                    viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("$TAG ${p1.name}"))
                }

                override fun onFiveAdImpressionImage(p0: FiveAdInterface) {
                }

                override fun onFiveAdViewThrough(p0: FiveAdInterface) {
                }

                override fun onFiveAdPause(p0: FiveAdInterface) {
                }

                override fun onFiveAdResume(p0: FiveAdInterface) {
                }

                override fun onFiveAdClose(p0: FiveAdInterface) {
                }

                override fun onFiveAdStall(p0: FiveAdInterface) {
                }

                override fun onFiveAdRecover(p0: FiveAdInterface) {
                }

                override fun onFiveAdStart(p0: FiveAdInterface) {
                }

                override fun onFiveAdReplay(p0: FiveAdInterface) {
                }

            })
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Only the reference is dropped; the view stays in whatever container bind attached it to.
     */
    override fun onDestroy() {
        bannerView = null
    }

    /**
     * Detaching from the old parent first keeps addView from failing when the same view is shown
     * again, for example on a reload. onAdLoaded fires on every call.
     */
    private fun showAd(view: View, viewBinder: AdnBannerViewBinder) {
        removeFromParent(view)
        viewBinder.mediaViewContainer.removeAllViews()
        viewBinder.mediaViewContainer.addView(view)
        viewBinder.bannerAdEventListener?.onAdLoaded()
    }

    private fun removeFromParent(view: View) {
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
    }

    private fun showViewHierarchy(adnBannerViewBinder: AdnBannerViewBinder) {
        // Hide the previous content
        hideChildViews(adnBannerViewBinder.containerView)

        // Show the view hierarchy
        var currentViewInHierarchy: View? = adnBannerViewBinder.mediaViewContainer
        // Walks up through each View ancestor of the media container and makes each one visible.
        // It stops at the first parent that is not a View, such as the root of the hierarchy or a
        // detached container.
        while (currentViewInHierarchy != null) {
            // Ensure the view is visible
            currentViewInHierarchy.visibility = View.VISIBLE

            val parent = currentViewInHierarchy.parent
            if (parent is View) {
                currentViewInHierarchy = parent
            } else {
                break
            }
        }
    }

    private fun hideChildViews(viewGroup: ViewGroup) {
        // Recursion hides every descendant, not only direct children. If the media container lies
        // inside containerView, it is hidden here too and then made visible again by the upward
        // walk.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            child.visibility = View.GONE
            if (child is ViewGroup) {
                hideChildViews(child)
            }
        }
    }

    private fun initFiveAd(context: Context, ) {
        val fiveAdConfig = FiveAdConfig(adnAdLoadData.publisherId)

        // Only the custom layout format is enabled, matching the FiveAdCustomLayout that load
        // creates.
        fiveAdConfig.formats = EnumSet.of(FiveAdFormat.CUSTOM_LAYOUT)
        fiveAdConfig.isTest = false

        FiveAd.initialize(context, fiveAdConfig)
    }

    companion object {
        private const val TAG = "FiveBannerProvider"

    }
}
