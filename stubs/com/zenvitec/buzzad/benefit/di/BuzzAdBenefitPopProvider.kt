// Stand-in for com.zenvitec.buzzad.benefit.di.BuzzAdBenefitPopProvider of the com.zenvitec SDK (absent): builds a pop unit's
// component from the SDK's base component and the component of the pop's feed, taken from the registered feed provider
// (BuzzAdBenefitProvider, which PopInteractor.initPopProvider passes, is one).
package com.zenvitec.buzzad.benefit.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.DaggerPopComponent
import com.zenvitec.buzzad.benefit.pop.di.PopComponent
import com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import retrofit2.Retrofit

class BuzzAdBenefitPopProvider(private val feedComponentProvider: FeedComponentProvider) : PopComponentProvider {
    override fun getPopComponent(context: Context, unitId: String): PopComponent {
        val base = BuzzAdBenefitBase.getInstance()
        val config = base.config
        val popConfig = config.getUnitConfig(unitId, PopConfig::class.java)
            ?: throw IllegalStateException("Add PopConfig of unit $unitId to BuzzAdBenefitConfig")
        val feedConfig = popConfig.buildFeedConfig(context)
        val feedComponent = feedComponentProvider.getFeedComponent(feedConfig)
        return DaggerPopComponent.factory().create(
            context.applicationContext, unitId, base.core.appId, base.core.authManager, popConfig, config,
            base.benefitBaseComponent.privacyPolicyUseCase(), feedConfig, feedComponent.feedHandler(),
            Retrofit.Builder().baseUrl(BuzzAdBenefitCore.getBaseUrl()).build(),
            feedComponent.feedViewModelFactory(), BuzzRouletteInteractor().buzzRoulette
        )
    }
}
