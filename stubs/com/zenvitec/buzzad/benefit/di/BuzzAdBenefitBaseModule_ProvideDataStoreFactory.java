// Stand-in for the Dagger-generated factory of BuzzAdBenefitBaseModule.provideDataStore (absent): calls the module on each get().
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BuzzAdBenefitBaseModule_ProvideDataStoreFactory implements Factory<DataStore> {
    private final Provider<Context> contextProvider;
    private final Provider<String> appIdProvider;

    public BuzzAdBenefitBaseModule_ProvideDataStoreFactory(Provider<Context> contextProvider, Provider<String> appIdProvider) {
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
    }

    @Override
    public DataStore get() {
        return provideDataStore(contextProvider.get(), appIdProvider.get());
    }

    public static BuzzAdBenefitBaseModule_ProvideDataStoreFactory create(Provider<Context> contextProvider, Provider<String> appIdProvider) {
        return new BuzzAdBenefitBaseModule_ProvideDataStoreFactory(contextProvider, appIdProvider);
    }

    public static DataStore provideDataStore(Context context, String appId) {
        return BuzzAdBenefitBaseModule.INSTANCE.provideDataStore(context, appId);
    }
}
