/*
 * Serves feed items from an in-memory list that save appends to, and filters that list for each
 * load request. load applies the article filter first, then the revenue-type filter, then the CPS
 * category filter. The result is wrapped in an already-completed Single.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

import io.reactivex.Single

/**
 * A caching [FeedItemDataSource]
 *
 */
internal class CacheFeedItemDataSource : FeedItemDataSource {
    private val items = mutableListOf<FeedListItem>()

    override fun load(
            refresh: Boolean,
            revenueTypes: Array<AdRevenueType>?,
            cpsCategory: String?,
            loadArticles: Boolean
    ): Single<List<FeedListItem>> {
        if (refresh) {
            // A refresh empties the cache before filtering, so the result stays empty until save
            // runs again.
            reset()
        }
        // The array is copied into a mutable set so EXCPS can be removed without touching the
        // caller's array. A null array means no revenue filter.
        val revenueTypesList = (revenueTypes?.toMutableSet() ?: mutableSetOf())
        var filteredList: List<FeedListItem> = if (loadArticles) {
            items
        } else {
            items.filter { it !is FeedListItem.Article }
        }
        if (revenueTypesList.isNotEmpty()) {
            // EXCPS only excludes CpsAd items and is not used as an allowed type. For example,
            // [EXCPS] drops CpsAd items and stops there, while [EXCPS, T] also keeps only ad
            // holders of type T.
            if (revenueTypesList.contains(AdRevenueType.EXCPS)) {
                filteredList = filteredList.filter { it !is FeedListItem.CpsAd }
                revenueTypesList.remove(AdRevenueType.EXCPS)
            }
            if (revenueTypesList.isNotEmpty()) {
                filteredList = filteredList.filter {
                    if (it is FeedListItem.AdHolder) {
                        val currentAdRevenueType = AdRevenueType.getAdRevenueTypeFromName(it.ad.revenueType)
                        revenueTypesList.contains(currentAdRevenueType)
                    } else {
                        // Items that are not ads, such as articles, always pass the revenue
                        // filter.
                        true
                    }
                }
            }
        }
        if (cpsCategory != null) {
            filteredList = filteredList.filter {
                // Only CPS ads are matched against the category, and every other item passes.
                if (it is FeedListItem.CpsAd) {
                    cpsCategory == it.ad.product.category
                } else {
                    true
                }
            }
        }

        return Single.just(filteredList)
    }

    override fun save(feedListItems: List<FeedListItem>) {
        // Appends in order without checking for duplicates.
        items.addAll(feedListItems)
    }

    override fun reset() {
        items.clear()
    }
}
