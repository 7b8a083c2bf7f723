// Stand-in for the com.zenvitec SDK's Dagger module of the app-level graph (absent): builds what the generated
// BuzzAdBenefitModule_* factories ask it for. (Replaces stubs/.../di/BuzzAdBenefitModule.java once pop and interactor are in.)
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor;
import com.zenvitec.buzzad.benefit.pop.optin.OptInAndShowPopCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.NavigateToFeedCommand;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

import retrofit2.Retrofit;

public final class BuzzAdBenefitModule {
    public static final BuzzAdBenefitModule INSTANCE = new BuzzAdBenefitModule();

    private BuzzAdBenefitModule() {
    }

    public BuzzAdBenefitBaseComponent provideBaseComponent(Context applicationContext, String appPackage,
                                                           BuzzAdBenefitConfig config, Retrofit httpClient) {
        return DaggerBuzzAdBenefitBaseComponent.factory().create(applicationContext, appPackage, config, httpClient);
    }

    public BuzzAdBenefitCore provideCore() {
        return BuzzAdBenefitBase.getInstance().core;
    }

    public DataStore provideDataStore(Context context, String appId) {
        return new DataStore(context, appId);
    }

    public BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit httpClient) {
        return new BaseRewardServiceApi(httpClient);
    }

    public AuthManager providesAuthManager(BuzzAdBenefitCore core) {
        return core.getAuthManager();
    }

    public BaseRewardUseCase providesBaseRewardUseCase(BuzzAdBenefitBaseComponent component) {
        return component.baseRewardUseCase();
    }

    public FetchCpsCategoryUseCase providesFetchCpsCategoryUseCase(BuzzAdBenefitBaseComponent component) {
        return component.fetchCpsCategoryUseCase();
    }

    public PointManager providesPointManager(BuzzAdBenefitBaseComponent component) {
        return component.pointManager();
    }

    /** The app's feed unit, or null without a FeedConfig. */
    public String provideFeedUnitId(BuzzAdBenefitConfig config) {
        FeedConfig feedConfig = config.getUnitConfig(FeedConfig.class);
        return feedConfig == null ? null : feedConfig.getUnitId();
    }

    public NavigateCommand provideNavigateToFeedCommand(BuzzAdBenefitConfig config) {
        String unitId = provideFeedUnitId(config);
        return unitId == null ? null : new NavigateToFeedCommand(unitId);
    }

    public OptInAndShowCommand provideOptInAndShowPopCommand(BuzzAdBenefitConfig config, DataStore dataStore, Context context) {
        return new OptInAndShowPopCommand(dataStore, context);
    }

    public SdkFeedGame providesBuzzRoulette(BuzzRouletteInteractor interactor) {
        return interactor.getBuzzRoulette();
    }
}
