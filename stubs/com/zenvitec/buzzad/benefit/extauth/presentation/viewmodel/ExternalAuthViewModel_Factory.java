// Stand-in for the Dagger-generated factory of ExternalAuthViewModel (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel;

import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.extauth.bi.ExtauthEventTracker;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExternalAuthViewModel_Factory {
    public static Factory<ExternalAuthViewModel> create(Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider, Provider<SaveExternalAuthAccountIdUseCase> saveAccountIdUseCaseProvider, Provider<GetExternalAuthAccountUseCase> getAccountUseCaseProvider, Provider<GetExternalAuthProvidersUseCase> getProvidersUseCaseProvider, Provider<SaveExternalAuthCurrentProviderUseCase> saveCurrentProviderUseCaseProvider, Provider<SetExternalAuthViewClosedUsecase> setViewClosedUseCaseProvider, Provider<ExtauthEventTracker> eventTrackerProvider, Provider<SetPointInfoUsecase> setPointInfoUseCaseProvider) {
        return () -> new ExternalAuthViewModel(resetSessionUseCaseProvider.get(), saveAccountIdUseCaseProvider.get(), getAccountUseCaseProvider.get(), getProvidersUseCaseProvider.get(), saveCurrentProviderUseCaseProvider.get(), setViewClosedUseCaseProvider.get(), eventTrackerProvider.get(), setPointInfoUseCaseProvider.get());
    }
}
