/*
 * Loads CPS feed items through a repository, either fetching fresh ones or reading the cache;
 * every request it builds asks for the CPS revenue type only and never for articles.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single

class CpsListItemLoader(private val feedItemRepository: FeedItemRepository) {
    fun fetch(refresh: Boolean, category: String?): Single<List<FeedListItem>> {
        return feedItemRepository.fetchItems(createCpsRequest(refresh, category))
    }

    private fun createCpsRequest(refresh: Boolean, category: String?): FeedLoadRequest {
        return FeedLoadRequest(
            refresh,
            arrayOf(AdRevenueType.CPS),
            category,
            false,
        )
    }

    /**
     * Blocks the calling thread until the cache answers; any error is logged and turned into an
     * empty list, so callers cannot tell a failed read from an empty cache.
     */
    fun loadCache(refresh: Boolean, category: String?): List<FeedListItem> {
        return try {
            feedItemRepository.loadCache(
                createCpsRequest(refresh, category)
            ).blockingGet()
        } catch (t: Throwable) {
            BuzzLog.w(TAG, "Unable to load cache")
            emptyList()
        }
    }

    fun reset() {
        feedItemRepository.reset()
    }

    /**
     * False both when the cache is empty and when reading it fails, since it goes through the
     * no-argument loadCache.
     */
    fun hasCpsAds(): Boolean {
        return loadCache().isNotEmpty()
    }

    fun loadCache(): List<FeedListItem> {
        return loadCache(false, null)
    }

    companion object {
        private const val TAG = "CpsListItemLoader"
    }
}
