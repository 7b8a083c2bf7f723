/*
 * Wires the Potto feature into Dagger. It provides a Retrofit client for the lottery URL, the
 * Potto settings taken from the Pop unit's config, and a native ad loader for the Potto unit. It
 * also adds a map entry that makes PottoViewModel injectable by its class. The ad loader depends
 * on PottoConfig, so an exception from providePottoConfig also prevents the ad loader from being
 * created.
 */
package com.zenvitec.buzzad.benefit.pop.potto.di

import android.content.Context

import androidx.lifecycle.ViewModel

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.network.RetrofitFactory
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.PopUnitId
import com.zenvitec.buzzad.benefit.pop.potto.PottoConfig
import com.zenvitec.buzzad.benefit.pop.potto.PottoViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.dagger.base.ViewModelKey
import com.zenvitec.lottery.di.LotteryHttpClient

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import retrofit2.Retrofit

@Module(includes = [PottoModule.PottoBindingModule::class])
object PottoModule {
    @Provides
    @LotteryHttpClient
    fun provideLotteryRetrofit(context: Context): Retrofit {
        return RetrofitFactory.create(
            context,
            BuzzAdBenefitCore.getLotteryUrl(),
        )
    }

    @Provides
    fun providePottoConfig(
        @PopUnitId popUnitId: String,
        config: BuzzAdBenefitBaseConfig,
    ): PottoConfig {
        // Looks up the PopConfig registered under the injected Pop unit id. If that config or its
        // pottoConfig is null, it throws instead of returning, so nothing that needs PottoConfig
        // can be built without it.
        val unitConfig = config.getUnitConfig(popUnitId, PopConfig::class.java)
        return unitConfig?.pottoConfig
            ?: throw IllegalStateException("Add PopConfig to BuzzAdBenefit and potto unit id must not be null to use Potto module")
    }

    @Provides
    @PottoAdLoader
    fun providePottoAdLoader(
        pottoConfig: PottoConfig,
    ): NativeAdLoader {
        // The loader is bound to the Potto unit id, not to the Pop unit id used to find the
        // config.
        return NativeAdLoader(pottoConfig.unitId)
    }

    @Module
    abstract class PottoBindingModule {
        /**
         * Adds PottoViewModel to the multibound map of ViewModel providers, keyed by its class.
         */
        @Binds
        @IntoMap
        @ViewModelKey(PottoViewModel::class)
        abstract fun providePottoViewModel(
            pottoViewModel: PottoViewModel,
        ): ViewModel
    }
}
