// Stand-in for the com.zenvitec SDK's Dagger module of the base graph (absent): builds what the generated
// component and factories ask it for.
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.auth.LoadAdIdUseCase;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;
import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.lib.header.HeaderBuilder;

import retrofit2.Retrofit;

public final class BuzzAdBenefitBaseModule {
    public static final BuzzAdBenefitBaseModule INSTANCE = new BuzzAdBenefitBaseModule();

    private BuzzAdBenefitBaseModule() {
    }

    public SharedPreferences provideSharedPreferences(Context context, String appId) {
        return context.getSharedPreferences("zenvitec_benefit_" + appId, Context.MODE_PRIVATE);
    }

    public DataStore provideDataStore(Context context, String appId) {
        return new DataStore(context, appId);
    }

    public PointManager providesPointManager(BuzzAdBenefitCore core) {
        return new PointManager(core);
    }

    public ClearUserContextUsecase provideClearUserContextUseCase(UserContextModule module) {
        return new ClearUserContextUsecase(module);
    }

    public GetUserContextUsecase provideGetUserContextUseCase(UserContextModule module) {
        return new GetUserContextUsecase(module);
    }

    public SetPointInfoUsecase provideSetPointInfoUseCase(UserContextModule module) {
        return new SetPointInfoUsecase(module);
    }

    public LoadAdIdUseCase provideLoadAdIdUseCase() {
        return new LoadAdIdUseCase();
    }

    public HeaderBuilder provideHeaderBuilder(String appId) {
        return new HeaderBuilder(appId);
    }

    public BuzzAdSessionRepository provideBuzzAdSessionRepository(BuzzAdBenefitCore core) {
        return new BuzzAdSessionRepository(core.getAuthManager());
    }

    public CampaignEventServiceApi provideCampaignEventHttpClient(Retrofit retrofit) {
        return new CampaignEventServiceApi();
    }

    public VideoEventServiceApi provideVideoEventHttpClient(Retrofit retrofit) {
        return new VideoEventServiceApi(retrofit);
    }

    public BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit retrofit) {
        return new BaseRewardServiceApi(retrofit);
    }
}
