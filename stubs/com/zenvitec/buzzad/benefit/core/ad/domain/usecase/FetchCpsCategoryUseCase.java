// Stand-in for the com.zenvitec SDK's CPS category use case (absent): the categories come from the repository.
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import java.util.List;

import io.reactivex.Single;

public class FetchCpsCategoryUseCase {
    private final CpsCategoryRepository repository;

    public FetchCpsCategoryUseCase(CpsCategoryRepository repository) {
        this.repository = repository;
    }

    public Single<List<String>> invoke() {
        return execute();
    }

    public Single<List<String>> execute() {
        return repository.fetchCpsCategories();
    }
}
