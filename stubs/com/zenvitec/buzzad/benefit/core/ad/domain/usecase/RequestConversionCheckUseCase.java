// Stand-in for the com.zenvitec SDK class RequestConversionCheckUseCase (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl;

public class RequestConversionCheckUseCase {
    private final RewardRepositoryImpl repository;

    public RequestConversionCheckUseCase(RewardRepositoryImpl repository) {
        this.repository = repository;
    }
}
