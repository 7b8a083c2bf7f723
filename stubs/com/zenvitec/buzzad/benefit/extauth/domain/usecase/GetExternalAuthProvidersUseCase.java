// Stand-in for the com.zenvitec SDK's get providers use case of the login screen (absent): holds its repository.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;

public class GetExternalAuthProvidersUseCase {
    private final ExternalAuthProviderRepositoryImpl repository;

    public GetExternalAuthProvidersUseCase(ExternalAuthProviderRepositoryImpl repository) {
        this.repository = repository;
    }
}
