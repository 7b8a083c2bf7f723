// Stand-in for the Dagger-generated factory of RequestRewardUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestRewardUseCase_Factory implements Factory<RequestRewardUseCase> {
    private final Provider<RewardRepositoryImpl> repositoryProvider;

    public RequestRewardUseCase_Factory(Provider<RewardRepositoryImpl> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RequestRewardUseCase get() {
        return new RequestRewardUseCase(repositoryProvider.get());
    }

    public static RequestRewardUseCase_Factory create(Provider<RewardRepositoryImpl> repositoryProvider) {
        return new RequestRewardUseCase_Factory(repositoryProvider);
    }
}
