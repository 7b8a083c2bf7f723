// Stand-in for the com.zenvitec SDK's load external account session use case (absent): holds its repository.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;

public class LoadExternalAuthSessionUseCase {
    private final ExternalAuthSessionRepositoryImpl repository;

    public LoadExternalAuthSessionUseCase(ExternalAuthSessionRepositoryImpl repository) {
        this.repository = repository;
    }
}
