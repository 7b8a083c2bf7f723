// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager of the com.zenvitec SDK (absent):
// one feed item repository per unit (remote ads and articles with a shared cache), and the loaders and the total
// reward use case built on it.
package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.CacheFeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.RemoteFeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.repository.FeedItemRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.feed.domain.CpsListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository

class FeedItemLoaderManager private constructor(private val unitManager: UnitManager) {
    private val repositories = mutableMapOf<String, FeedItemRepository>()
    private val totalRewardUseCases = mutableMapOf<String, TotalRewardUseCase>()

    private fun repository(feedConfig: FeedConfig): FeedItemRepository = repositories.getOrPut(feedConfig.unitId) {
        FeedItemRepositoryImpl(CacheFeedItemDataSource(), RemoteFeedItemDataSource(feedConfig, unitManager))
    }

    internal fun getFeedListItemLoader(feedConfig: FeedConfig) = FeedListItemLoader(repository(feedConfig))

    internal fun getCpsListItemLoader(feedConfig: FeedConfig) = CpsListItemLoader(repository(feedConfig))

    /** One per unit, so every screen of the unit's feed sees the same total. */
    fun getTotalRewardUseCase(feedConfig: FeedConfig): TotalRewardUseCase =
        totalRewardUseCases.getOrPut(feedConfig.unitId) { TotalRewardUseCase { repository(feedConfig) } }

    companion object {
        private var instance: FeedItemLoaderManager? = null

        /** One for the app: the first call's unit manager serves every later one. */
        @JvmStatic
        @Synchronized
        fun getInstance(unitManager: UnitManager): FeedItemLoaderManager =
            instance ?: FeedItemLoaderManager(unitManager).also { instance = it }
    }
}
