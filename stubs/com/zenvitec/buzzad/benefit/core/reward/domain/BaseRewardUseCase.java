// Stand-in for the com.zenvitec SDK class BaseRewardUseCase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.reward.domain;

import com.zenvitec.buzzad.benefit.core.reward.data.repository.BaseRewardRepositoryImpl;

public class BaseRewardUseCase {
    private final String appId;
    private final BaseRewardRepositoryImpl repository;

    public BaseRewardUseCase(String appId, BaseRewardRepositoryImpl repository) {
        this.appId = appId;
        this.repository = repository;
    }
}
