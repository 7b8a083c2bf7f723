// Stand-in for the Dagger-generated factory of AuthManager (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.auth;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;
import com.zenvitec.lib.session.domain.SessionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthManager_Factory implements Factory<AuthManager> {
    private final Provider<Context> contextProvider;
    private final Provider<String> appIdProvider;
    private final Provider<DataStore> dataStoreProvider;
    private final Provider<ClearUserContextUsecase> clearUserContextUsecaseProvider;
    private final Provider<SessionUseCase> sessionUseCaseProvider;
    private final Provider<LoadAdIdUseCase> loadAdIdUseCaseProvider;
    private final Provider<Retrofit> retrofitProvider;

    public AuthManager_Factory(Provider<Context> contextProvider, Provider<String> appIdProvider,
                               Provider<DataStore> dataStoreProvider,
                               Provider<ClearUserContextUsecase> clearUserContextUsecaseProvider,
                               Provider<SessionUseCase> sessionUseCaseProvider,
                               Provider<LoadAdIdUseCase> loadAdIdUseCaseProvider, Provider<Retrofit> retrofitProvider) {
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.clearUserContextUsecaseProvider = clearUserContextUsecaseProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.loadAdIdUseCaseProvider = loadAdIdUseCaseProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthManager get() {
        return new AuthManager(contextProvider.get(), appIdProvider.get(), dataStoreProvider.get(),
                clearUserContextUsecaseProvider.get(), sessionUseCaseProvider.get(), loadAdIdUseCaseProvider.get(),
                retrofitProvider.get());
    }

    public static AuthManager_Factory create(Provider<Context> contextProvider, Provider<String> appIdProvider,
                                             Provider<DataStore> dataStoreProvider,
                                             Provider<ClearUserContextUsecase> clearUserContextUsecaseProvider,
                                             Provider<SessionUseCase> sessionUseCaseProvider,
                                             Provider<LoadAdIdUseCase> loadAdIdUseCaseProvider,
                                             Provider<Retrofit> retrofitProvider) {
        return new AuthManager_Factory(contextProvider, appIdProvider, dataStoreProvider, clearUserContextUsecaseProvider,
                sessionUseCaseProvider, loadAdIdUseCaseProvider, retrofitProvider);
    }
}
