// Stand-in for the Dagger-generated factory of SaveExternalAuthAccountIdUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveExternalAuthAccountIdUseCase_Factory {
    public static Factory<SaveExternalAuthAccountIdUseCase> create(Provider<ExternalAuthAccountIdRepositoryImpl> repositoryProvider) {
        return () -> new SaveExternalAuthAccountIdUseCase(repositoryProvider.get());
    }
}
