// Stand-in for com.zenvitec.buzzad.benefit.di.BuzzAdBenefitPopProvider of the com.zenvitec SDK (absent): builds a pop unit's
// component from the SDK's app-level component and the component of the pop's feed, both taken from the
// BuzzAdBenefitProvider that PopInteractor.initPopProvider passes.
package com.zenvitec.buzzad.benefit.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.DaggerPopComponent
import com.zenvitec.buzzad.benefit.pop.di.PopComponent
import com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider

class BuzzAdBenefitPopProvider(private val buzzAdBenefitProvider: BuzzAdBenefitProvider) : PopComponentProvider {
    override fun getPopComponent(context: Context, unitId: String): PopComponent {
        val base = BuzzAdBenefitBase.getInstance()
        val config = base.config
        val popConfig = config.getUnitConfig(unitId, PopConfig::class.java)
            ?: throw IllegalStateException("Add PopConfig of unit $unitId to BuzzAdBenefitConfig")
        val feedConfig = popConfig.buildFeedConfig(context)
        val feedComponent = buzzAdBenefitProvider.getFeedComponent(feedConfig)
        val component = buzzAdBenefitProvider.buzzAdBenefitComponent
        return DaggerPopComponent.factory().create(
            context.applicationContext, unitId, base.core.appId, base.core.authManager, popConfig, config,
            base.benefitBaseComponent.privacyPolicyUseCase(), feedConfig, feedComponent.feedHandler(),
            component.retrofit, feedComponent.feedViewModelFactory(), component.buzzRoulette
        )
    }
}
