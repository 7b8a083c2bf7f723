// Stand-in for the com.zenvitec SDK's get external account use case of the login screen (absent): holds its repository.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl;

public class GetExternalAuthAccountUseCase {
    private final ExternalAuthAccountRepositoryImpl repository;

    public GetExternalAuthAccountUseCase(ExternalAuthAccountRepositoryImpl repository) {
        this.repository = repository;
    }
}
