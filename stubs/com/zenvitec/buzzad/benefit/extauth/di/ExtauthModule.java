// Stand-in for the com.zenvitec SDK's extauth Dagger module (absent): the store, service, event bus and point-info use
// case the extauth graphs use.
package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.lib.rxbus.RxBus;

public final class ExtauthModule {
    public static final ExtauthModule INSTANCE = new ExtauthModule();

    private ExtauthModule() {
    }

    public DataStore provideExternalAuthDataStore(Context context) {
        return new PreferenceStore(context, "extauth");
    }

    public ExternalAuthServiceApi provideExternalAuthServiceApi(ResetExternalAuthSessionUseCase reset,
                                                                CacheExternalAuthSessionUseCase cache,
                                                                LoadExternalAuthSessionUseCase load) {
        return new ExternalAuthServiceApi(reset, cache, load);
    }

    public RxBus provideRxBus() {
        return RxBus.INSTANCE;
    }

    public SetPointInfoUsecase provideSetPointInfoUseCase() {
        return new SetPointInfoUsecase(new UserContextModule(BuzzAdBenefitBase.getInstance().core.getApplicationContext()));
    }
}
