// Stand-in for com.zenvitec.buzzad.benefit.pop.di.PopModule_ProvidePopRemoteConfigFactory, Dagger glue of the Pop SDK (absent), written by hand.
package com.zenvitec.buzzad.benefit.pop.di;

import com.zenvitec.buzzad.benefit.pop.PopRemoteConfig;

public final class PopModule_ProvidePopRemoteConfigFactory {
    private PopModule_ProvidePopRemoteConfigFactory() {
    }

    public static PopRemoteConfig providePopRemoteConfig(PopModule module) {
        return module.providePopRemoteConfig();
    }
}
