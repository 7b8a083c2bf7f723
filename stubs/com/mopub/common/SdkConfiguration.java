// Stand-in for the MoPub SDK's com.mopub.common.SdkConfiguration.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SdkConfiguration {
    final String adUnitId;
    final MoPubLog.LogLevel logLevel;
    final boolean legitimateInterestAllowed;
    final Set<String> additionalNetworks;
    final Map<String, Map<String, String>> mediatedNetworkConfigurations;

    private SdkConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        logLevel = builder.logLevel;
        legitimateInterestAllowed = builder.legitimateInterestAllowed;
        additionalNetworks = builder.additionalNetworks;
        mediatedNetworkConfigurations = builder.mediatedNetworkConfigurations;
    }

    public static class Builder {
        private final String adUnitId;
        private MoPubLog.LogLevel logLevel;
        private boolean legitimateInterestAllowed;
        private final Set<String> additionalNetworks = new LinkedHashSet<String>();
        private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<String, Map<String, String>>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            this.legitimateInterestAllowed = allowed;
            return this;
        }

        public Builder withAdditionalNetwork(String adapterConfigurationClass) {
            additionalNetworks.add(adapterConfigurationClass);
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass,
                                                        Map<String, String> configuration) {
            mediatedNetworkConfigurations.put(adapterConfigurationClass, configuration);
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
