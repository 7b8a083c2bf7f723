// Stand-in for the com.zenvitec SDK's app-level Dagger component (absent): what BuzzAdBenefitProvider reads to build the
// feed, native ad and push components.
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponent;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import retrofit2.Retrofit;

public interface BuzzAdBenefitComponent {
    Context getContext();

    String getAppId();

    BuzzAdBenefitConfig getBuzzAdBenefitConfig();

    PrivacyPolicyUseCase getPrivacyPolicyUseCase();

    Retrofit getRetrofit();

    BuzzAdBenefitBaseComponent getBaseComponent();

    UnitManager getUnitManager();

    OptInAndShowCommand getOptInAndShowPopCommand();

    AuthManager getAuthManager();

    FetchCpsCategoryUseCase getFetchCpsCategoryUseCase();

    BaseRewardUseCase getBaseRewardUseCase();

    PointManager getPointManager();

    SdkFeedGame getBuzzRoulette();

    NativeComponent.Factory getNativeComponentFactory();

    PushComponent.Factory getPushComponentFactory();

    interface Factory {
        BuzzAdBenefitComponent create(Context context, String appId, BuzzAdBenefitConfig config);
    }

    interface BuzzAdProvider {
        BuzzAdBenefitComponent createBuzzAdBenefitComponent(Context context, BuzzAdBenefitConfig config);
    }
}
