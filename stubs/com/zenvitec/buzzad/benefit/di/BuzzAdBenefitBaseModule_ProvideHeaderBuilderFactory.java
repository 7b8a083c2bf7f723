// Stand-in for the Dagger-generated factory of BuzzAdBenefitBaseModule.provideHeaderBuilder (absent): calls the module on each get().
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.lib.header.HeaderBuilder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory implements Factory<HeaderBuilder> {
    private final Provider<String> appIdProvider;

    public BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory(Provider<String> appIdProvider) {
        this.appIdProvider = appIdProvider;
    }

    @Override
    public HeaderBuilder get() {
        return provideHeaderBuilder(appIdProvider.get());
    }

    public static BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory create(Provider<String> appIdProvider) {
        return new BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory(appIdProvider);
    }

    public static HeaderBuilder provideHeaderBuilder(String appId) {
        return BuzzAdBenefitBaseModule.INSTANCE.provideHeaderBuilder(appId);
    }
}
