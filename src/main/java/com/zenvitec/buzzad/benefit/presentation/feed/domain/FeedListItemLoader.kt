/*
 * Loads general feed items through a repository, by fetch for fresh data or loadCache for stored
 * data; its requests never set a CPS category and pass the revenue type filter and article flag
 * through unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single

class FeedListItemLoader(private val feedItemRepository: FeedItemRepository) {

    fun fetch(refresh: Boolean, revenueTypes: Array<AdRevenueType>?, loadArticle: Boolean): Single<List<FeedListItem>> {
        return feedItemRepository.fetchItems(createRequest(refresh, revenueTypes, loadArticle))
    }

    private fun createRequest(refresh: Boolean, revenueTypes: Array<AdRevenueType>?, loadArticle: Boolean): FeedLoadRequest {
        return FeedLoadRequest(
            refresh,
            revenueTypes,
            cpsCategory = null,
            loadArticles = loadArticle,
        )
    }

    /**
     * blockingGet holds the calling thread until the cache replies; a thrown error is logged as a
     * warning and becomes an empty list.
     */
    fun loadCache(refresh: Boolean, revenueTypes: Array<AdRevenueType>?, loadArticle: Boolean): List<FeedListItem> {
        return try {
            feedItemRepository.loadCache(
                createRequest(refresh, revenueTypes, loadArticle)
            ).blockingGet()
        } catch (t: Throwable) {
            BuzzLog.w("FeedListItemLoader", "Unable to load cache")
            emptyList()
        }
    }

    fun reset() {
        feedItemRepository.reset()
    }

    /**
     * Uses the default cache read below, so a read error also yields false.
     */
    fun hasFeedItems(): Boolean {
        return loadCache().isNotEmpty()
    }

    /**
     * Defaults to no refresh, no revenue type filter and articles included, unlike
     * CpsListItemLoader's default, which excludes articles.
     */
    fun loadCache(): List<FeedListItem> {
        return loadCache(false, null, true)
    }

    companion object
}
