// Stand-in for the Dagger-generated factory of RewardRepositoryImpl (absent): a new instance on each get().
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.RewardDataSourceRetrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RewardRepositoryImpl_Factory implements Factory<RewardRepositoryImpl> {
    private final Provider<RewardDataSourceRetrofit> dataSourceProvider;

    public RewardRepositoryImpl_Factory(Provider<RewardDataSourceRetrofit> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public RewardRepositoryImpl get() {
        return new RewardRepositoryImpl(dataSourceProvider.get());
    }

    public static RewardRepositoryImpl_Factory create(Provider<RewardDataSourceRetrofit> dataSourceProvider) {
        return new RewardRepositoryImpl_Factory(dataSourceProvider);
    }
}
