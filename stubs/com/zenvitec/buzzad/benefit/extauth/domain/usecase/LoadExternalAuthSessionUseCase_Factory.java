// Stand-in for the Dagger-generated factory of LoadExternalAuthSessionUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadExternalAuthSessionUseCase_Factory {
    public static Factory<LoadExternalAuthSessionUseCase> create(Provider<ExternalAuthSessionRepositoryImpl> repositoryProvider) {
        return () -> new LoadExternalAuthSessionUseCase(repositoryProvider.get());
    }
}
