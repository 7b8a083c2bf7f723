package com.zenvitec.buzzad.benefit.pop.potto.di;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PottoModule_ProvideLotteryRetrofitFactory implements Factory<Retrofit> {
    private final Provider<Context> contextProvider;

    public PottoModule_ProvideLotteryRetrofitFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Retrofit get() {
        return provideLotteryRetrofit(contextProvider.get());
    }

    public static PottoModule_ProvideLotteryRetrofitFactory create(Provider<Context> contextProvider) {
        return new PottoModule_ProvideLotteryRetrofitFactory(contextProvider);
    }

    public static Retrofit provideLotteryRetrofit(Context context) {
        return PottoModule.INSTANCE.provideLotteryRetrofit(context);
    }
}
