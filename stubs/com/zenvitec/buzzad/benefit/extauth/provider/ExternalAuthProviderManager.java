// Stand-in for the com.zenvitec SDK's external account manager (absent): the feed's hooks to the signed-in provider,
// i.e. its login state and the point-history snackbar after a reward (NaverpaySnackBarManager).
package com.zenvitec.buzzad.benefit.extauth.provider;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.provider.di.DaggerExtauthProviderComponent;
import com.zenvitec.buzzad.benefit.extauth.provider.naverpay.NaverpaySnackBarManager;
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager;

public class ExternalAuthProviderManager implements ExtauthProviderManager {
    LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase;
    LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase;
    private final NaverpaySnackBarManager snackBarManager;

    public ExternalAuthProviderManager(Context context, Lifecycle lifecycle) {
        DaggerExtauthProviderComponent.factory().create(context).inject(this);
        snackBarManager = new NaverpaySnackBarManager(context, loadExternalAuthCurrentProviderUseCase, loadExternalAuthAccountIdUseCase);
        setLifecycle(lifecycle);
    }

    @Override
    public void setLifecycle(Lifecycle lifecycle) {
        snackBarManager.setLifecycleObserver(lifecycle);
    }

    @Override
    public void requestPointHistoryMessage(View view, Ad campaign) {
        snackBarManager.requestPointHistoryMessage(view, campaign);
    }

    @Override
    public boolean isLoggedIn() {
        return snackBarManager.isLoggedIn();
    }
}
