// Stand-in for the Dagger-generated members injector of ExternalAuthViewManager (absent).
package com.zenvitec.buzzad.benefit.extauth.presentation;

import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;

public final class ExternalAuthViewManager_MembersInjector {
    private ExternalAuthViewManager_MembersInjector() {
    }

    public static void injectLoadExternalAuthAccountIdUseCase(ExternalAuthViewManager instance, LoadExternalAuthAccountIdUseCase useCase) {
        instance.loadExternalAuthAccountIdUseCase = useCase;
    }

    public static void injectLoadExternalAuthCurrentProviderUseCase(ExternalAuthViewManager instance, LoadExternalAuthCurrentProviderUseCase useCase) {
        instance.loadExternalAuthCurrentProviderUseCase = useCase;
    }

    public static void injectGetExternalAuthAccountAuthorizationStateUseCase(ExternalAuthViewManager instance, GetExternalAuthAccountAuthorizationStateUseCase useCase) {
        instance.getExternalAuthAccountAuthorizationStateUseCase = useCase;
    }

    public static void injectProvideResetExternalAuthSessionUsecase(ExternalAuthViewManager instance, ResetExternalAuthSessionUseCase useCase) {
        instance.resetExternalAuthSessionUseCase = useCase;
    }

    public static void injectResetExternalAuthAccountIdUseCase(ExternalAuthViewManager instance, ResetExternalAuthAccountIdUseCase useCase) {
        instance.resetExternalAuthAccountIdUseCase = useCase;
    }

    public static void injectResetExternalAuthCurrentProviderUseCase(ExternalAuthViewManager instance, ResetExternalAuthCurrentProviderUseCase useCase) {
        instance.resetExternalAuthCurrentProviderUseCase = useCase;
    }

    public static void injectGetExternalAuthViewClosedObservableUseCase(ExternalAuthViewManager instance, GetExternalAuthViewClosedObservableUseCase useCase) {
        instance.getExternalAuthViewClosedObservableUseCase = useCase;
    }
}
