// Stand-in for the com.zenvitec SDK's ad fetch use case (absent).
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.AdRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.List;

import io.reactivex.Single;

public class FetchAdUseCase {
    private final AdRepositoryImpl repository;
    private final BuzzAdSessionRepository sessionRepository;

    public FetchAdUseCase(AdRepositoryImpl repository, BuzzAdSessionRepository sessionRepository) {
        this.repository = repository;
        this.sessionRepository = sessionRepository;
    }

    public Single<List<Ad>> execute(String unitId) {
        return repository.fetchAds(unitId);
    }
}
