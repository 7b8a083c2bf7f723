package com.zenvitec.buzzad.benefit.pop

/**
 * Dagger members injector for DefaultPopHeaderViewAdapter, written by hand: sets the injected fields.
 */
object DefaultPopHeaderViewAdapter_MembersInjector {
    @JvmStatic
    fun injectPopConfig(instance: DefaultPopHeaderViewAdapter, popConfig: PopConfig) {
        instance.popConfig = popConfig
    }

    @JvmStatic
    fun injectPopRemoteConfig(instance: DefaultPopHeaderViewAdapter, popRemoteConfig: PopRemoteConfig) {
        instance.popRemoteConfig = popRemoteConfig
    }
}
