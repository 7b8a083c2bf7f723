/*
 * Shows a list of native ads as one feed row that holds a nested, horizontal RecyclerView. setAds
 * fills the inner ListAdapter, and its item count decides whether the outer row exists at all;
 * inner view holders are created and bound by delegating to the supplied AdsAdapter. Creating the
 * outer holder makes a one-shot layout listener. Binding records the position and attaches that
 * listener to the inner list, and after the inner list's next layout the listener removes itself
 * and reports the position through UiRefresher. Binding also makes the lowest-price button log a
 * click and open a dialog.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedLowestPriceDialog
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

class SpotlightedAdsAdapter(
    private val unitId: String,
    private val adsAdapter: AdsAdapter<*>,
    private val fragmentManager: FragmentManager,
    private val refresher: UiRefresher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the outer position recorded at bind time, once the inner list has finished a layout
     * after that bind.
     */
    interface UiRefresher {
        fun onUiRefreshNeeded(position: Int)
    }

    /**
     * Set by onBindViewHolder, then read and cleared by the layout listener; null means no refresh
     * is owed, so a layout with no bind before it reports nothing.
     */
    private var pendingPosition: Int? = null

    /**
     * Non-null only from onCreateViewHolder until the first layout change it sees;
     * setupSpotlightedList attaches it only while it is non-null, so a holder that is bound again
     * after that layout gets no new listener.
     */
    private var layoutChangedListener: View.OnLayoutChangeListener? = null

    /**
     * Inner adapter for the horizontal list: it diffs submitted lists itself and delegates both
     * view creation and binding to adsAdapter.
     */
    private val wrapperListAdapter = object: ListAdapter<NativeAd, AdsAdapter.NativeAdViewHolder>(
        object: DiffUtil.ItemCallback<NativeAd>() {
            // Ads match by ad id, so resubmitting a list with the same ids keeps the existing
            // holders.
            override fun areItemsTheSame(oldItem: NativeAd, newItem: NativeAd): Boolean {
                return oldItem.ad.id == newItem.ad.id
            }

            // Contents count as unchanged whenever the ids match, so an ad whose fields change
            // under the same id is not rebound by the diff.
            override fun areContentsTheSame(oldItem: NativeAd, newItem: NativeAd): Boolean {
                return areItemsTheSame(oldItem, newItem)
            }
        }
    ) {
        fun setOnNativeAdEventListener(listener: NativeAdView.OnNativeAdEventListener) {
            adsAdapter.setOnNativeAdEventListener(listener)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AdsAdapter.NativeAdViewHolder {
            // The delegate's holder is cast to NativeAdViewHolder, and its width is set from the
            // inner list's width before it is returned.
            return (adsAdapter.onCreateViewHolder(parent, viewType) as AdsAdapter.NativeAdViewHolder).also { viewHolder ->
                sizeItemToParent(viewHolder.itemView, parent)
            }
        }

        override fun onBindViewHolder(holder: AdsAdapter.NativeAdViewHolder, position: Int) {
            // Passes the NativeAd from the current list to adsAdapter, not the index.
            adsAdapter.onBindViewHolder(holder, getItem(position))
        }
    }

    fun createLayoutChangeListener(): View.OnLayoutChangeListener {
        return object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removing itself first makes it fire once per attachment, and clearing the field
                // stops setupSpotlightedList from attaching it again.
                v?.removeOnLayoutChangeListener(this)
                layoutChangedListener = null

                // Reports the pending position and then clears it, so one bind yields at most one
                // refresh call.
                pendingPosition?.let { position ->
                    refresher.onUiRefreshNeeded(position)
                    pendingPosition = null
                }
            }
        }
    }

    fun bindLowestPriceMoreButton(parent: View) {
        // Each click logs a FEED_CLICK event for this unit before showing a new dialog.
        parent.findViewById<View>(R.id.lowestPriceMoreButton).setOnClickListener {
            FeedEventTracker(unitId = unitId)
                .trackEvent(
                    FeedEventTracker.EventType.FEED_CLICK,
                    FeedEventTracker.EventName.LOWEST_PRICE_GUARANTEED
                )

            val dialog = FeedLowestPriceDialog()
            dialog.show(fragmentManager, "om.zenvitec.buzzad.benefit.presentation.feed.FeedLowestPriceDialog")
        }
    }

    fun sizeItemToParent(view: View, parent: ViewGroup) {
        view.layoutParams = view.layoutParams.apply {
            // Width is 90% of the parent's current width, truncated; for example, 1001 px gives
            // 900.9, which becomes 900.
            width = (parent.width * 0.9).toInt()
        }
        view.requestLayout()
    }

    fun setupSpotlightedList(view: RecyclerView) {
        // Each bind installs a new horizontal layout manager, and initialPrefetchItemCount 2 lets
        // the outer list prefetch two inner items for this row.
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false).apply {
            initialPrefetchItemCount = 2
        }
        view.adapter = wrapperListAdapter
        // Attached only when onCreateViewHolder has made a listener that has not fired yet.
        layoutChangedListener?.let {
            view.addOnLayoutChangeListener(it)
        }
    }

    // The spotlighted section is shown only when there is more than one ad
    override fun getItemCount(): Int {
        // Reads the inner adapter's count, which follows submitList only after its diff is
        // applied; for example, 1 ad gives 0 rows and 4 ads give 1 row.
        if (wrapperListAdapter.itemCount <= 1) return 0
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recorded before the inner list is set up, so the layout listener can report it after the
        // next layout.
        pendingPosition = position
        setupSpotlightedList(holder.itemView.findViewById<RecyclerView>(R.id.spotlightedItemsList))
        bindLowestPriceMoreButton(holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each created holder gets a new one-shot listener, which replaces any unfired one still
        // held in the field.
        layoutChangedListener = createLayoutChangeListener()

        return object: RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bz_view_feed_spotlighted_list, parent, false)) {

        }
    }

    fun setAds(nativeAds: List<NativeAd>) {
        // The diff may finish later, so getItemCount can still see the previous list right after
        // this call.
        wrapperListAdapter.submitList(nativeAds)
    }

    fun setOnNativeAdEventListener(listener: NativeAdView.OnNativeAdEventListener) {
        wrapperListAdapter.setOnNativeAdEventListener(listener)
    }
}
