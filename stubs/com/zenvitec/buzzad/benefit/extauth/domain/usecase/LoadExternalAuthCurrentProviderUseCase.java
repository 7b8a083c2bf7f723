// Stand-in for the com.zenvitec SDK's current provider use case (absent): the signed-in provider, or null.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider;

public class LoadExternalAuthCurrentProviderUseCase {
    private final ExternalAuthProviderRepositoryImpl repository;

    public LoadExternalAuthCurrentProviderUseCase(ExternalAuthProviderRepositoryImpl repository) {
        this.repository = repository;
    }

    public ExternalAuthProvider execute() {
        return repository.loadCurrentProvider();
    }
}
