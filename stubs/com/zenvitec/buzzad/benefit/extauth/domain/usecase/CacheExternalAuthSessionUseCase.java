// Stand-in for the com.zenvitec SDK's cache external account session use case (absent): holds its repository.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;

public class CacheExternalAuthSessionUseCase {
    private final ExternalAuthSessionRepositoryImpl repository;

    public CacheExternalAuthSessionUseCase(ExternalAuthSessionRepositoryImpl repository) {
        this.repository = repository;
    }
}
