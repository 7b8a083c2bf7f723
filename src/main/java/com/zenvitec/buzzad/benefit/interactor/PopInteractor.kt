/*
 * Gates every use of the optional pop module behind a runtime class-loading check, so the benefit
 * SDK can run without it. initPopProvider has to run before getPopProvider. It stores the provider
 * in the shared Injection.providerMap under a fixed key, and getPopProvider reads that key back.
 * getPopProvider returns null when the module is absent or the provider was never registered.
 */
package com.zenvitec.buzzad.benefit.interactor

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitPopProvider
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider
import com.zenvitec.buzzad.benefit.pop.BuildConfig
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog

internal object PopInteractor {

    const val TAG = "PopInteractor"

    @JvmStatic
    fun initPopProvider(buzzAdBenefitProvider: BuzzAdBenefitProvider) {
        if (!isPopIntegrated()) return

        val popProvider = BuzzAdBenefitPopProvider(buzzAdBenefitProvider)
        Injection.providerMap["BuzzAdBenefit-pop"] = popProvider
    }

    @JvmStatic
    fun makeDefaultPopConfig(context: Context, feedUnitId: String): UnitConfig {
        return PopConfig.defaultPopConfig(context, feedUnitId)
    }

    @JvmStatic
    fun getPopProvider(): BuzzAdBenefitPopProvider? {
        if (!isPopIntegrated()) return null

        return Injection.providerMap["BuzzAdBenefit-pop"] as BuzzAdBenefitPopProvider?
    }

    @JvmStatic
    fun hasPopConfig(config: BuzzAdBenefitConfig): Boolean {
        // This is only a presence check: any registered PopConfig counts, whatever its contents.
        return config.getUnitConfig(PopConfig::class.java) != null
    }

    @JvmStatic
    fun initBuzzAdPopIfNeeded(context: Context, config: BuzzAdBenefitConfig) {
        // Does nothing without a FeedConfig. Otherwise it constructs BuzzAdPop with the feed unit
        // id and discards the reference, so any effect comes from the constructor itself.
        config.getUnitConfig(FeedConfig::class.java)?.let { feedConfig ->
            BuzzAdPop(context, feedConfig.unitId)
        }
    }

    @JvmStatic
    fun isPopIntegrated(): Boolean {
        return try {
            Class.forName(BuildConfig::class.java.name)
            Class.forName(BuzzAdPop::class.java.name)
            true
        } catch (e: Throwable) {
            BuzzLog.d(TAG, "Pop is not integrated.")
            false
        }
    }
}
