// Stand-in for the Dagger-generated factory of GetExternalAuthProvidersUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetExternalAuthProvidersUseCase_Factory {
    public static Factory<GetExternalAuthProvidersUseCase> create(Provider<ExternalAuthProviderRepositoryImpl> repositoryProvider) {
        return () -> new GetExternalAuthProvidersUseCase(repositoryProvider.get());
    }
}
