// Stand-in for the Dagger-generated factory of BuzzAdBenefitBaseModule.provideCampaignEventHttpClient (absent): calls the module on each get().
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BuzzAdBenefitBaseModule_ProvideCampaignEventHttpClientFactory implements Factory<CampaignEventServiceApi> {
    private final Provider<Retrofit> retrofitProvider;

    public BuzzAdBenefitBaseModule_ProvideCampaignEventHttpClientFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CampaignEventServiceApi get() {
        return provideCampaignEventHttpClient(retrofitProvider.get());
    }

    public static BuzzAdBenefitBaseModule_ProvideCampaignEventHttpClientFactory create(Provider<Retrofit> retrofitProvider) {
        return new BuzzAdBenefitBaseModule_ProvideCampaignEventHttpClientFactory(retrofitProvider);
    }

    public static CampaignEventServiceApi provideCampaignEventHttpClient(Retrofit retrofit) {
        return BuzzAdBenefitBaseModule.INSTANCE.provideCampaignEventHttpClient(retrofit);
    }
}
