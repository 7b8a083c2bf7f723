// Stand-in for com.zenvitec.buzzad.benefit.pop.di.PopComponent of the Pop SDK (absent): the component DaggerPopComponent implements.
package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.pop.BuzzAdInAppPopUseCase;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;
import com.zenvitec.buzzad.benefit.pop.DefaultPopHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.pop.PedometerPopHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity;
import com.zenvitec.buzzad.benefit.pop.PopNotificationReceiver;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase;
import com.zenvitec.buzzad.benefit.pop.optin.OptInAndShowPopActivity;
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;
import retrofit2.Retrofit;

public interface PopComponent {
    BuzzAdInAppPopUseCase buzzAdInAppPopUseCase();

    BuzzAdPop buzzAdPop();

    ShowPopUseCase showPopUseCase();

    PopConfig popConfig();

    PrivacyPolicyManager privacyPolicyManager();

    PedometerComponent.Factory pedometerComponent();

    PottoComponent.Factory pottoComponent();

    void inject(BuzzAdPop buzzAdPop);

    void inject(PopContentActivity target);

    void inject(OptInAndShowPopActivity target);

    void inject(PopNotificationReceiver target);

    void inject(DefaultPopHeaderViewAdapter target);

    void inject(PedometerPopHeaderViewAdapter target);

    interface Factory {
        PopComponent create(Context context, String unitId, String appId, AuthManager authManager,
                PopConfig popConfig, BuzzAdBenefitBaseConfig benefitBaseConfig,
                PrivacyPolicyUseCase privacyPolicyUseCase, FeedConfig feedConfig, FeedHandler feedHandler,
                Retrofit retrofit, FeedViewModelFactory feedViewModelFactory, SdkFeedGame buzzRoulette);
    }
}
