/*
 * Serves feed items from two sources of the same type: fetchItems reads the remote source and
 * copies each successful result into the cache, loadCache reads only the cache, and reset resets
 * both.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository

import io.reactivex.Single

/**
 * Both constructor parameters share one type, so their order alone decides which one acts as the
 * cache and which as the remote source.
 */
internal class FeedItemRepositoryImpl(private val cacheFeedItemDataSource: FeedItemDataSource, private val remoteFeedItemDataSource: FeedItemDataSource) : FeedItemRepository {
    // Items fetched from the remote source are written to the cache as they arrive
    override fun fetchItems(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>> = remoteFeedItemDataSource.load(feedLoadRequest.refresh, feedLoadRequest.revenueTypes, feedLoadRequest.cpsCategory, feedLoadRequest.loadArticles).doOnSuccess { cacheFeedItemDataSource.save(it) }

    override fun loadCache(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>> = cacheFeedItemDataSource.load(feedLoadRequest.refresh, feedLoadRequest.revenueTypes, feedLoadRequest.cpsCategory, feedLoadRequest.loadArticles)

    override fun reset() {
        cacheFeedItemDataSource.reset()
        remoteFeedItemDataSource.reset()
    }
}
