// Stand-in for the Dagger-generated members injector of ExternalAuthProviderTickerManager (absent glue).
package com.zenvitec.buzzad.benefit.extauth.provider;

import com.zenvitec.buzzad.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;

public final class ExternalAuthProviderTickerManager_MembersInjector {
    private ExternalAuthProviderTickerManager_MembersInjector() {
    }

    public static void injectLoadExternalAuthCurrentProviderUseCase(ExternalAuthProviderTickerManager instance,
                                                                   LoadExternalAuthCurrentProviderUseCase useCase) {
        instance.loadExternalAuthCurrentProviderUseCase = useCase;
    }

    public static void injectLoadExternalAuthAdClickCountUseCase(ExternalAuthProviderTickerManager instance,
                                                                LoadExternalAuthAdClickCountUseCase useCase) {
        instance.loadExternalAuthAdClickCountUseCase = useCase;
    }

    public static void injectIncrementExternalAuthAdClickCountUseCase(ExternalAuthProviderTickerManager instance,
                                                                     IncrementExternalAuthAdClickCountUseCase useCase) {
        instance.incrementExternalAuthAdClickCountUseCase = useCase;
    }
}
