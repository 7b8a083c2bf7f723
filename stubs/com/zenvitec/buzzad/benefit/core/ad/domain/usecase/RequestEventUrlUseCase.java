// Stand-in for the com.zenvitec SDK's ad event use case (absent).
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.EventUrlRepositoryImpl;

import io.reactivex.Completable;

public class RequestEventUrlUseCase {
    private final EventUrlRepositoryImpl repository;

    public RequestEventUrlUseCase(EventUrlRepositoryImpl repository) {
        this.repository = repository;
    }

    public Completable execute(String type, String unitId, long adId) {
        return repository.requestEvent(type, unitId, adId);
    }
}
