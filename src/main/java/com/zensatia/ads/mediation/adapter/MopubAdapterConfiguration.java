/*
 * Initializes the MoPub SDK at most once per process, with an app id and any network
 * configurations registered before that call. setMediatedNetworkConfiguration stores entries in a
 * static map. initializeSdk reads that map when it builds the SdkConfiguration, so a registration
 * takes effect only if it happens before initialization succeeds.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.Map;

public class MopubAdapterConfiguration {
    private final static String TAG = "MopubAdapterConfig";
    /**
     * Keyed by network name; a later put for the same name replaces the earlier map.
     */
    private static final HashMap<String,Map<String,String>> mediatedNetworkConfiguration = new HashMap<>();

    public static void initializeSdk(Context context, String appId) {
        // safe-check 0.
        try {
            // A null or empty app id returns without initializing.
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            // safe-check 1.
            if (MoPub.isSdkInitialized()) {
                // Once the SDK reports itself initialized, this method returns early, so
                // configurations registered later are never applied.
                return;
            }

            // mopub init
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(appId)
                    .withLogLevel(MoPubLog.LogLevel.DEBUG)
                    .withLegitimateInterestAllowed(false);

            if (!mediatedNetworkConfiguration.isEmpty()) {
                for (String key : mediatedNetworkConfiguration.keySet()) {
                    Map<String,String> value = mediatedNetworkConfiguration.get(key);
                    // A network registered with a null map is skipped entirely and is not added as
                    // an additional network.
                    if (value != null) {
                        configBuilder.withAdditionalNetwork(key);
                        configBuilder.withMediatedNetworkConfiguration(key, value);
                    }
                }
            }

            // The completion listener is empty, so callers get no signal when initialization
            // finishes; an exception thrown while building the configuration is printed and not
            // rethrown.
            MoPub.initializeSdk(context, configBuilder.build(), () -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMediatedNetworkConfiguration(String networkName, Map<String,String> configuration) {
        mediatedNetworkConfiguration.put(networkName, configuration);
    }
}
