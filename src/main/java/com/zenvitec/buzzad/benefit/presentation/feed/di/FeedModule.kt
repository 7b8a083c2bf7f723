/*
 * Supplies feed objects to the graph: a FeedItemLoaderManager obtained through getInstance with
 * the UnitManager, which in turn yields the TotalRewardUseCase for the given FeedConfig, while the
 * privacy manager and event tracker are built directly from their inputs.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di

import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.dagger.base.qualifier.UnitId

class FeedModule {
    /**
     * The only provider here marked with the scope annotation that FeedComponent also carries.
     */
    @BuzzAdBenefitScope
    fun providesFeedItemLoaderManager(unitManager: UnitManager): FeedItemLoaderManager {
        return FeedItemLoaderManager.getInstance(unitManager)
    }

    fun providePrivacyPolicyManager(privacyPolicyUseCase: PrivacyPolicyUseCase): PrivacyPolicyManager {
        return PrivacyPolicyManager(privacyPolicyUseCase)
    }

    fun provideFeedEventTracker(@UnitId unitId: String): FeedEventTracker {
        return FeedEventTracker(unitId)
    }

    /**
     * The use case comes from the manager rather than a constructor call, so it depends on the
     * manager provided above.
     */
    fun providesTotalRewardUseCase(feedConfig: FeedConfig, feedItemLoaderManager: FeedItemLoaderManager): TotalRewardUseCase {
        return feedItemLoaderManager.getTotalRewardUseCase(feedConfig)
    }
}
