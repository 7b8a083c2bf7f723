// Stand-in for the Dagger-generated factory of GetExternalAuthAccountUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetExternalAuthAccountUseCase_Factory {
    public static Factory<GetExternalAuthAccountUseCase> create(Provider<ExternalAuthAccountRepositoryImpl> repositoryProvider) {
        return () -> new GetExternalAuthAccountUseCase(repositoryProvider.get());
    }
}
