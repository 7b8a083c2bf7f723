/*
 * Contract for feed item sources: load returns filtered items as a Single, save stores items, and
 * reset drops stored state.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

import io.reactivex.Single

/**
 * A class that is a source of FeedListItems
 */
interface FeedItemDataSource {
    fun load(
        refresh: Boolean,
        revenueTypes: Array<AdRevenueType>?,
        cpsCategory: String?,
        loadArticles: Boolean = false
    ): Single<List<FeedListItem>>
    /**
     * Implementations that cannot store items may throw IllegalAccessException.
     */
    @Throws(IllegalAccessException::class)
    fun save(feedListItems: List<FeedListItem>)
    fun reset()
}
