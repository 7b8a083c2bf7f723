// Stand-in for the Dagger-generated factory of SessionUseCase (absent): a new instance from its providers on each get().
package com.zenvitec.lib.session.domain;

import com.zenvitec.lib.session.data.repository.SessionRepositoryImpl;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SessionUseCase_Factory implements Factory<SessionUseCase> {
    private final Provider<SessionRepositoryImpl> repositoryProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public SessionUseCase_Factory(Provider<SessionRepositoryImpl> repositoryProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public SessionUseCase get() {
        return new SessionUseCase(repositoryProvider.get(), mainSchedulerProvider.get());
    }

    public static SessionUseCase_Factory create(Provider<SessionRepositoryImpl> repositoryProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new SessionUseCase_Factory(repositoryProvider, mainSchedulerProvider);
    }
}
