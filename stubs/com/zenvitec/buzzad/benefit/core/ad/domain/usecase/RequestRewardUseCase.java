// Stand-in for the com.zenvitec SDK's reward request use case (absent).
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import io.reactivex.Single;

public class RequestRewardUseCase {
    private final RewardRepositoryImpl repository;

    public RequestRewardUseCase(RewardRepositoryImpl repository) {
        this.repository = repository;
    }

    public Single<String> execute(String unitId, Ad ad) {
        return repository.requestReward(unitId, ad);
    }
}
