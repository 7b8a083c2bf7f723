// Stand-in for the com.zenvitec SDK's base configuration (absent): the app id and per-feature configs.
package com.zenvitec.buzzad.benefit.config;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BuzzAdBenefitBaseConfig {
    private final String appId;
    private final Map<ConfigurableFeature, Object> featureConfigs = new EnumMap<>(ConfigurableFeature.class);
    private final List<UnitConfig> unitConfigs = new ArrayList<>();

    public BuzzAdBenefitBaseConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /** The config the app set for this feature, or null when it set none. */
    public <T> T getFeatureConfig(ConfigurableFeature feature, Class<T> configClass) {
        Object config = featureConfigs.get(feature);
        return configClass.isInstance(config) ? configClass.cast(config) : null;
    }

    /** The first unit config the app added that is of this class, or null. */
    public <T> T getUnitConfig(Class<T> configClass) {
        for (UnitConfig config : unitConfigs) {
            if (configClass.isInstance(config)) {
                return configClass.cast(config);
            }
        }
        return null;
    }

    /** The unit config the app set for this unit id, if it is of this class; null otherwise. */
    public <T> T getUnitConfig(String unitId, Class<T> configClass) {
        for (UnitConfig config : unitConfigs) {
            if (config.getUnitId() != null && config.getUnitId().equals(unitId)) {
                return configClass.isInstance(config) ? configClass.cast(config) : null;
            }
        }
        return null;
    }

    /** Sets the config of a feature (ad, external auth, ...). */
    public void setFeatureConfig(ConfigurableFeature feature, Object config) {
        featureConfigs.put(feature, config);
    }

    /** Adds a unit's config (a later one for the same unit id is never found). */
    public void addUnitConfig(UnitConfig unitConfig) {
        unitConfigs.add(unitConfig);
    }
}
