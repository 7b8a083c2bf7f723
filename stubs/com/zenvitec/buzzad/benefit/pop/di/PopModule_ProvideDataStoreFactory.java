// Stand-in for com.zenvitec.buzzad.benefit.pop.di.PopModule_ProvideDataStoreFactory, Dagger glue of the Pop SDK (absent), written by hand.
package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PopModule_ProvideDataStoreFactory implements Factory<DataStore> {
    private final PopModule module;
    private final Provider<Context> contextProvider;
    private final Provider<String> appIdProvider;

    public PopModule_ProvideDataStoreFactory(PopModule module, Provider<Context> contextProvider, Provider<String> appIdProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
    }

    @Override
    public DataStore get() {
        return provideDataStore(module, contextProvider.get(), appIdProvider.get());
    }

    public static PopModule_ProvideDataStoreFactory create(PopModule module, Provider<Context> contextProvider, Provider<String> appIdProvider) {
        return new PopModule_ProvideDataStoreFactory(module, contextProvider, appIdProvider);
    }

    public static DataStore provideDataStore(PopModule module, Context context, String appId) {
        return module.provideDataStore(context, appId);
    }
}
