// Stand-in for the com.zenvitec SDK's reset account id use case (absent): forgets the signed-in account id.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;

public class ResetExternalAuthAccountIdUseCase {
    private final ExternalAuthAccountIdRepositoryImpl repository;

    public ResetExternalAuthAccountIdUseCase(ExternalAuthAccountIdRepositoryImpl repository) {
        this.repository = repository;
    }

    public void execute() {
        repository.resetAccountId();
    }
}
