/*
 * Keeps one process-wide instance that exposes an injected config and core plus a replaceable
 * launcher. init must run before getInstance, which otherwise throws IllegalStateException. Later
 * init calls are ignored, so the first component passed in stays in use.
 */
package com.zenvitec.buzzad.benefit

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent
import com.zenvitec.buzzad.benefit.presentation.DefaultLauncher
import com.zenvitec.buzzad.benefit.presentation.Launcher
import javax.inject.Inject

class BuzzAdBenefitBase(val benefitBaseComponent: BuzzAdBenefitBaseComponent) {
    companion object {
        private var instance: BuzzAdBenefitBase? = null

        @JvmStatic
        fun init(buzzAdBenefitBaseComponent: BuzzAdBenefitBaseComponent){
            if (instance == null) {
                instance = BuzzAdBenefitBase(buzzAdBenefitBaseComponent)
            }
        }

        @JvmStatic
        fun getInstance(): BuzzAdBenefitBase {
            return instance ?: throw IllegalStateException("BuzzAdBenefitBase is not initialized")
        }
    }

    @Inject
    lateinit var config: BuzzAdBenefitBaseConfig

    @Inject
    lateinit var core: BuzzAdBenefitCore

    /**
     * Starts as a DefaultLauncher and may be reassigned by callers at any time.
     */
    var launcher: Launcher = DefaultLauncher()

    init {
        // Injection happens in the constructor, so config and core are set by the time init
        // returns.
        benefitBaseComponent.inject(this)
    }
}
