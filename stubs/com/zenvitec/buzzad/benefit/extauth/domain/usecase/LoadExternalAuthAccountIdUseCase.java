// Stand-in for the com.zenvitec SDK's account id use case (absent): the signed-in account id, or null.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;

public class LoadExternalAuthAccountIdUseCase {
    private final ExternalAuthAccountIdRepositoryImpl repository;

    public LoadExternalAuthAccountIdUseCase(ExternalAuthAccountIdRepositoryImpl repository) {
        this.repository = repository;
    }

    public String execute() {
        return repository.loadAccountId();
    }
}
