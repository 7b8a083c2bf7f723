// Stand-in for the com.zenvitec SDK's account authorization state use case (absent): whether the account is still authorized.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountAuthorizationStateRepositoryImpl;
import io.reactivex.Single;

public class GetExternalAuthAccountAuthorizationStateUseCase {
    private final ExternalAuthAccountAuthorizationStateRepositoryImpl repository;

    public GetExternalAuthAccountAuthorizationStateUseCase(ExternalAuthAccountAuthorizationStateRepositoryImpl repository) {
        this.repository = repository;
    }

    public Single<Boolean> execute(String accountId) {
        return repository.getAuthorizationState(accountId);
    }
}
