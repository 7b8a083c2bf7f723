// Stand-in for com.zenvitec.lottery.di.LotteryModule_ProvideLotteryServiceApiFactory of the absent lottery API, written by hand.
package com.zenvitec.lottery.di;

import com.zenvitec.lottery.api.LotteryServiceApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LotteryModule_ProvideLotteryServiceApiFactory implements Factory<LotteryServiceApi> {
    private final Provider<Retrofit> retrofitProvider;

    public LotteryModule_ProvideLotteryServiceApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LotteryServiceApi get() {
        return provideLotteryServiceApi(retrofitProvider.get());
    }

    public static LotteryModule_ProvideLotteryServiceApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new LotteryModule_ProvideLotteryServiceApiFactory(retrofitProvider);
    }

    public static LotteryServiceApi provideLotteryServiceApi(Retrofit retrofit) {
        return retrofit.create(LotteryServiceApi.class);
    }
}
