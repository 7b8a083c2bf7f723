// Stand-in for the com.zenvitec SDK's external-auth config lookup (absent): the config the app set, if any.
package com.zenvitec.buzzad.benefit.extauth.presentation.util;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature;
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig;

public final class ConfigUtil {
    private ConfigUtil() {
    }

    public static ExtauthProviderConfig getConfig() {
        return BuzzAdBenefitBase.getInstance().config
                .getFeatureConfig(ConfigurableFeature.EXTAUTH_PROVIDER, ExtauthProviderConfig.class);
    }
}
