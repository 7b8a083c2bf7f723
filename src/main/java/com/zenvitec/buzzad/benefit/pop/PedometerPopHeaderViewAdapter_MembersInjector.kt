package com.zenvitec.buzzad.benefit.pop

/**
 * Dagger members injector for PedometerPopHeaderViewAdapter, written by hand: sets the injected fields.
 */
object PedometerPopHeaderViewAdapter_MembersInjector {
    @JvmStatic
    fun injectPopConfig(instance: PedometerPopHeaderViewAdapter, popConfig: PopConfig) {
        instance.popConfig = popConfig
    }
}
