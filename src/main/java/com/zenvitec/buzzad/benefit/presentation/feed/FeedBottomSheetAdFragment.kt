/*
 * Hosts a web page in a child fragment with a banner ad above or beside it, both driven by
 * properties that may be set before the fragment is attached. Setting unitId or url tries to load
 * at once, and onViewCreated repeats both attempts, so whichever happens later wins. A
 * bannerRequested flag keeps one banner request in flight and is cleared on each result or when
 * the view is destroyed. Banner lifecycle calls follow the fragment's pause, resume and view
 * destruction.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdEventListener
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdView
import com.zenvitec.buzzad.browser.BuzzAdBrowser

class FeedBottomSheetAdFragment: Fragment() {
    var unitId: String? = null
        set(value) {
            field = value
            loadBanner()
        }

    var url: String? = null
        set(value) {
            field = value
            showBrowserFragment()
        }
    private var bannerRequested: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bz_fragment_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBrowserFragment()
        loadBanner()
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<FeedBannerAdView>(R.id.feedBannerAdView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<FeedBannerAdView>(R.id.feedBannerAdView)?.onResume()
    }

    override fun onDestroyView() {
        view?.findViewById<FeedBannerAdView>(R.id.feedBannerAdView)?.onDestroy()
        // Cleared so the next view, after recreation, can request a banner again even if the old
        // request never answered.
        bannerRequested = false
        super.onDestroyView()
    }

    private fun loadBanner() {
        val unitId = unitId
        // Skips loading when detached, without a unit id, or while a request is pending; a missing
        // banner view also makes the call a no-op.
        if(isAdded && unitId != null && !bannerRequested) {
            bannerRequested = true
            view?.findViewById<FeedBannerAdView>(R.id.feedBannerAdView)?.load(unitId, object: FeedBannerAdEventListener {
                override fun onAdLoaded() {
                    bannerRequested = false
                    // requireView throws if the callback arrives after the view is destroyed.
                    requireView().findViewById<FeedBannerAdView>(R.id.feedBannerAdView).visibility = View.VISIBLE
                }

                override fun onAdLoadFailed(t: Throwable) {
                    bannerRequested = false
                    requireView().findViewById<FeedBannerAdView>(R.id.feedBannerAdView).visibility = View.GONE
                }

                override fun onImpressed() {
                }

                override fun onClicked() {
                }
            })
        }
    }

    private fun showBrowserFragment() {
        val url = url
        // Each call replaces the container content, so calling it again with a url reloads the
        // page in a new browser fragment.
        if (isAdded && url != null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BuzzAdBrowser.getInstance(context).getFragment(url))
                .commit()
        }
    }
}
