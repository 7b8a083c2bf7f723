// Stand-in for the com.zenvitec SDK's app configuration (absent): built from the app's context, with the SDK's
// default AD and EXTAUTH_PROVIDER feature configs (the external account's ticker, feed-open login and account manager).
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature;
import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdConfig;
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManagerFactory;
import com.zenvitec.buzzad.benefit.presentation.click.ExternalAuthFeedOpenClickCommandFactory;

import java.util.ArrayList;
import java.util.List;

public class BuzzAdBenefitConfig extends BuzzAdBenefitBaseConfig {
    private BuzzAdBenefitConfig(String appId) {
        super(appId);
    }

    public static class Builder {
        private final Context context;
        private final List<UnitConfig> unitConfigs = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** A unit's config (feed, pop, ...). */
        public Builder add(UnitConfig unitConfig) {
            unitConfigs.add(unitConfig);
            return this;
        }

        /** The app is known by its package name; the AD and EXTAUTH_PROVIDER features get the SDK's defaults. */
        public BuzzAdBenefitConfig build() {
            BuzzAdBenefitConfig config = new BuzzAdBenefitConfig(context.getPackageName());
            for (UnitConfig unitConfig : unitConfigs) {
                config.addUnitConfig(unitConfig);
            }
            config.setFeatureConfig(ConfigurableFeature.AD, new AdConfig(new IsAnonymousUsecase()));
            ExtauthProviderConfig extauth = new ExtauthProviderConfig(new ExternalAuthProviderTickerManagerFactory(),
                    new ExternalAuthFeedOpenClickCommandFactory(new IsAnonymousUsecase()));
            extauth.extauthProviderManagerFactory = ExternalAuthProviderManager::new;
            config.setFeatureConfig(ConfigurableFeature.EXTAUTH_PROVIDER, extauth);
            return config;
        }
    }
}
