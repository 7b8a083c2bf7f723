/*
 * Base class for feed tab fragments. Subclasses supply the total reward, initialization with
 * config, scroll listener and view-model factory, refresh, and a reaction to app-bar offset
 * changes. The base class relays every native ad event to one optional listener set by the host.
 * totalRewardSubject is a BehaviorSubject, so a subscriber receives the latest pushed total as
 * soon as it subscribes. Nothing in this class emits to it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class FeedTabFragment : Fragment(), NativeAdView.OnNativeAdEventListener {

    companion object {
        const val CONTAINER_TAG =
            "com.zenvitec.buzzad.benefit.presentation.feed.tab.CONTAINER_TAG"
    }

    /**
     * Internal, so only code in this module can push totals. New subscribers get the most recent
     * value, or nothing until the first emission.
     */
    internal val totalRewardSubject: Subject<Int> = BehaviorSubject.create()

    abstract val totalReward: Int

    abstract fun init(
        feedConfig: FeedConfig?,
        feedScrollListener: FeedFragment.FeedScrollListener?,
        feedViewModelFactory: FeedViewModelFactory,
    )

    abstract fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener)

    abstract fun refresh()

    abstract fun notifyAppBarOffsetChanged()

    /**
     * Only one listener is held; a later call to setOnNativeAdEventListener replaces the earlier
     * one.
     */
    private var listener: NativeAdView.OnNativeAdEventListener? = null

    fun setOnNativeAdEventListener(listener: NativeAdView.OnNativeAdEventListener) {
        this.listener = listener
    }

    /**
     * Each callback forwards its arguments unchanged. Events that arrive before a listener is set
     * are dropped, not queued.
     */
    override fun onImpressed(view: NativeAdView, nativeAd: NativeAd) {
        this.listener?.onImpressed(view, nativeAd)
    }

    override fun onClicked(view: NativeAdView, nativeAd: NativeAd) {
        this.listener?.onClicked(view, nativeAd)
    }

    override fun onRewardRequested(view: NativeAdView, nativeAd: NativeAd) {
        this.listener?.onRewardRequested(view, nativeAd)
    }

    /**
     * A null reward result is passed through as is.
     */
    override fun onRewarded(view: NativeAdView, nativeAd: NativeAd, nativeAdRewardResult: RewardResult?) {
        this.listener?.onRewarded(view, nativeAd, nativeAdRewardResult)
    }

    override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
        this.listener?.onParticipated(view, nativeAd)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
