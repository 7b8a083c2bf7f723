// Stand-in for the com.zenvitec SDK class RequestRewardEventUseCase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl;

public class RequestRewardEventUseCase {
    private final RewardRepositoryImpl repository;

    public RequestRewardEventUseCase(RewardRepositoryImpl repository) {
        this.repository = repository;
    }
}
