// Stand-in for the com.zenvitec SDK's save account id use case of the login screen (absent): holds its repository.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;

public class SaveExternalAuthAccountIdUseCase {
    private final ExternalAuthAccountIdRepositoryImpl repository;

    public SaveExternalAuthAccountIdUseCase(ExternalAuthAccountIdRepositoryImpl repository) {
        this.repository = repository;
    }
}
