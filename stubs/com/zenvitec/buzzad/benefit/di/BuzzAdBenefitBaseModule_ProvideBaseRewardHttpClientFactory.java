// Stand-in for the Dagger-generated factory of BuzzAdBenefitBaseModule.provideBaseRewardHttpClient (absent): calls the module on each get().
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory implements Factory<BaseRewardServiceApi> {
    private final Provider<Retrofit> retrofitProvider;

    public BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BaseRewardServiceApi get() {
        return provideBaseRewardHttpClient(retrofitProvider.get());
    }

    public static BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory create(Provider<Retrofit> retrofitProvider) {
        return new BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory(retrofitProvider);
    }

    public static BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit retrofit) {
        return BuzzAdBenefitBaseModule.INSTANCE.provideBaseRewardHttpClient(retrofit);
    }
}
