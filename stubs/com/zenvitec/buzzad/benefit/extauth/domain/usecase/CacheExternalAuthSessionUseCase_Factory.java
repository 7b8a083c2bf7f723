// Stand-in for the Dagger-generated factory of CacheExternalAuthSessionUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheExternalAuthSessionUseCase_Factory {
    public static Factory<CacheExternalAuthSessionUseCase> create(Provider<ExternalAuthSessionRepositoryImpl> repositoryProvider) {
        return () -> new CacheExternalAuthSessionUseCase(repositoryProvider.get());
    }
}
