// Stand-in for the com.zenvitec SDK's save current provider use case of the login screen (absent): holds its repository.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;

public class SaveExternalAuthCurrentProviderUseCase {
    private final ExternalAuthProviderRepositoryImpl repository;

    public SaveExternalAuthCurrentProviderUseCase(ExternalAuthProviderRepositoryImpl repository) {
        this.repository = repository;
    }
}
