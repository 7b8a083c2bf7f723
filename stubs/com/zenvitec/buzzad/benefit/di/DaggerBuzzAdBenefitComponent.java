// Stand-in for the generated DaggerBuzzAdBenefitComponent of the com.zenvitec SDK (absent), written by hand: builds the
// app-level graph once through the BuzzAdBenefitModule_* factories.
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor;
import com.zenvitec.buzzad.benefit.presentation.di.DaggerNativeComponent;
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.notification.di.DaggerPushComponent;
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponent;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import retrofit2.Retrofit;

public final class DaggerBuzzAdBenefitComponent implements BuzzAdBenefitComponent {
    private final Context context;
    private final String appId;
    private final BuzzAdBenefitConfig config;
    private final Retrofit retrofit;
    private final BuzzAdBenefitBaseComponent baseComponent;
    private final OptInAndShowCommand optInAndShowPopCommand;
    private final SdkFeedGame buzzRoulette;
    private final NativeComponent.Factory nativeComponentFactory;

    private DaggerBuzzAdBenefitComponent(Context context, String appId, BuzzAdBenefitConfig config) {
        this.context = context;
        this.appId = appId;
        this.config = config;
        retrofit = new Retrofit.Builder().baseUrl(BuzzAdBenefitCore.getBaseUrl()).build();
        baseComponent = BuzzAdBenefitModule_ProvideBaseComponentFactory.provideBaseComponent(context, appId, config, retrofit);
        optInAndShowPopCommand = BuzzAdBenefitModule_ProvideOptInAndShowPopCommandFactory.provideOptInAndShowPopCommand(
                config, BuzzAdBenefitModule_ProvideDataStoreFactory.provideDataStore(context, appId), context);
        buzzRoulette = BuzzAdBenefitModule_ProvidesBuzzRouletteFactory.providesBuzzRoulette(new BuzzRouletteInteractor());
        nativeComponentFactory = DaggerNativeComponent::new;
    }

    public static BuzzAdBenefitComponent.Factory factory() {
        return DaggerBuzzAdBenefitComponent::new;
    }

    @Override public Context getContext() { return context; }

    @Override public String getAppId() { return appId; }

    @Override public BuzzAdBenefitConfig getBuzzAdBenefitConfig() { return config; }

    @Override public PrivacyPolicyUseCase getPrivacyPolicyUseCase() { return baseComponent.privacyPolicyUseCase(); }

    @Override public Retrofit getRetrofit() { return retrofit; }

    @Override public BuzzAdBenefitBaseComponent getBaseComponent() { return baseComponent; }

    @Override public UnitManager getUnitManager() { return baseComponent.unitManager(); }

    @Override public OptInAndShowCommand getOptInAndShowPopCommand() { return optInAndShowPopCommand; }

    @Override public AuthManager getAuthManager() {
        return BuzzAdBenefitModule_ProvidesAuthManagerFactory.providesAuthManager(BuzzAdBenefitModule_ProvideCoreFactory.provideCore());
    }

    @Override public FetchCpsCategoryUseCase getFetchCpsCategoryUseCase() {
        return BuzzAdBenefitModule_ProvidesFetchCpsCategoryUseCaseFactory.providesFetchCpsCategoryUseCase(baseComponent);
    }

    @Override public BaseRewardUseCase getBaseRewardUseCase() {
        return BuzzAdBenefitModule_ProvidesBaseRewardUseCaseFactory.providesBaseRewardUseCase(baseComponent);
    }

    @Override public PointManager getPointManager() {
        return BuzzAdBenefitModule_ProvidesPointManagerFactory.providesPointManager(baseComponent);
    }

    @Override public SdkFeedGame getBuzzRoulette() { return buzzRoulette; }

    @Override public NativeComponent.Factory getNativeComponentFactory() { return nativeComponentFactory; }

    @Override public PushComponent.Factory getPushComponentFactory() { return DaggerPushComponent.factory(); }
}
