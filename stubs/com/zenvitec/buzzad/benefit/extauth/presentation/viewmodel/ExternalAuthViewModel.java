// Stand-in for the com.zenvitec SDK's login screen view model (absent): holds its use cases; the stand-in login signs in within ExternalAuthViewManager.
package com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel;

import androidx.lifecycle.ViewModel;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.extauth.bi.ExtauthEventTracker;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase;

public class ExternalAuthViewModel extends ViewModel {
    private final ResetExternalAuthSessionUseCase resetSessionUseCase;
    private final SaveExternalAuthAccountIdUseCase saveAccountIdUseCase;
    private final GetExternalAuthAccountUseCase getAccountUseCase;
    private final GetExternalAuthProvidersUseCase getProvidersUseCase;
    private final SaveExternalAuthCurrentProviderUseCase saveCurrentProviderUseCase;
    private final SetExternalAuthViewClosedUsecase setViewClosedUseCase;
    private final ExtauthEventTracker eventTracker;
    private final SetPointInfoUsecase setPointInfoUseCase;

    public ExternalAuthViewModel(ResetExternalAuthSessionUseCase resetSessionUseCase, SaveExternalAuthAccountIdUseCase saveAccountIdUseCase, GetExternalAuthAccountUseCase getAccountUseCase, GetExternalAuthProvidersUseCase getProvidersUseCase, SaveExternalAuthCurrentProviderUseCase saveCurrentProviderUseCase, SetExternalAuthViewClosedUsecase setViewClosedUseCase, ExtauthEventTracker eventTracker, SetPointInfoUsecase setPointInfoUseCase) {
        this.resetSessionUseCase = resetSessionUseCase;
        this.saveAccountIdUseCase = saveAccountIdUseCase;
        this.getAccountUseCase = getAccountUseCase;
        this.getProvidersUseCase = getProvidersUseCase;
        this.saveCurrentProviderUseCase = saveCurrentProviderUseCase;
        this.setViewClosedUseCase = setViewClosedUseCase;
        this.eventTracker = eventTracker;
        this.setPointInfoUseCase = setPointInfoUseCase;
    }
}
