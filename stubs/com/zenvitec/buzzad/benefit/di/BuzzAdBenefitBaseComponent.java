// Stand-in for the com.zenvitec SDK's Dagger component interface of the base graph (absent; its generated
// implementation DaggerBuzzAdBenefitBaseComponent is in the source).
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BaseRewardManager;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import retrofit2.Retrofit;

public interface BuzzAdBenefitBaseComponent {
    void inject(BuzzAdBenefitBase buzzAdBenefitBase);

    void inject(AdsLoader adsLoader);

    void inject(ArticlesLoader articlesLoader);

    void inject(CampaignEventDispatcher campaignEventDispatcher);

    BaseRewardUseCase baseRewardUseCase();

    BaseRewardManager baseRewardManager();

    UnitManager unitManager();

    PointManager pointManager();

    PrivacyPolicyManager privacyPolicyManager();

    PrivacyPolicyUseCase privacyPolicyUseCase();

    FetchCpsCategoryUseCase fetchCpsCategoryUseCase();

    BaseRewardUseCase fetchBaseRewardUseCase();

    interface Factory {
        BuzzAdBenefitBaseComponent create(Context context, String appId, BuzzAdBenefitBaseConfig config,
                                          Retrofit httpClient);
    }
}
