// Stand-in for the Dagger-generated members injector of ExternalAuthProviderManager (absent).
package com.zenvitec.buzzad.benefit.extauth.provider;

import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;

public final class ExternalAuthProviderManager_MembersInjector {
    private ExternalAuthProviderManager_MembersInjector() {
    }

    public static void injectLoadExternalAuthCurrentProviderUseCase(ExternalAuthProviderManager instance,
                                                                   LoadExternalAuthCurrentProviderUseCase useCase) {
        instance.loadExternalAuthCurrentProviderUseCase = useCase;
    }

    public static void injectLoadExternalAuthAccountIdUseCase(ExternalAuthProviderManager instance,
                                                             LoadExternalAuthAccountIdUseCase useCase) {
        instance.loadExternalAuthAccountIdUseCase = useCase;
    }
}
