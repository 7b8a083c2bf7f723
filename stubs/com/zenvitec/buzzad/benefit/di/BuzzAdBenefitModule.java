// Stand-in for the com.zenvitec SDK's Dagger module of the app-level graph (absent): builds what the generated
// BuzzAdBenefitModule_* factories ask it for.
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
}
