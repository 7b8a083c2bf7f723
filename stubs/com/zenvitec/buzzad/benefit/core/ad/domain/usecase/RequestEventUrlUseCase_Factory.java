// Stand-in for the Dagger-generated factory of RequestEventUrlUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase;

import com.zenvitec.buzzad.benefit.core.ad.data.repository.EventUrlRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestEventUrlUseCase_Factory implements Factory<RequestEventUrlUseCase> {
    private final Provider<EventUrlRepositoryImpl> repositoryProvider;

    public RequestEventUrlUseCase_Factory(Provider<EventUrlRepositoryImpl> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RequestEventUrlUseCase get() {
        return new RequestEventUrlUseCase(repositoryProvider.get());
    }

    public static RequestEventUrlUseCase_Factory create(Provider<EventUrlRepositoryImpl> repositoryProvider) {
        return new RequestEventUrlUseCase_Factory(repositoryProvider);
    }
}
