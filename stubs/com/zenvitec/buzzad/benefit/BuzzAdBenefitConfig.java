// Stand-in for the com.zenvitec SDK's app configuration (absent): built from the app's context.
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.UnitConfig;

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

        /** The app is known by its package name. */
        public BuzzAdBenefitConfig build() {
            BuzzAdBenefitConfig config = new BuzzAdBenefitConfig(context.getPackageName());
            for (UnitConfig unitConfig : unitConfigs) {
                config.addUnitConfig(unitConfig);
            }
            return config;
        }
    }
}
