// Stand-in for the com.zenvitec SDK's reset current provider use case (absent): forgets the signed-in provider.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;

public class ResetExternalAuthCurrentProviderUseCase {
    private final ExternalAuthProviderRepositoryImpl repository;

    public ResetExternalAuthCurrentProviderUseCase(ExternalAuthProviderRepositoryImpl repository) {
        this.repository = repository;
    }

    public void execute() {
        repository.resetCurrentProvider();
    }
}
