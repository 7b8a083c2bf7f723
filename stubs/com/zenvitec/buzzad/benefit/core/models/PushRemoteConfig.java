// Stand-in for the com.zenvitec SDK's push schedule (absent): the entries the push config request returns.
package com.zenvitec.buzzad.benefit.core.models;

import java.util.List;

public class PushRemoteConfig {
    private List<PushRemoteConfigEntry> configs;

    public List<PushRemoteConfigEntry> getConfigs() {
        return configs;
    }

    /** The first entry scheduled in this hour, or null. */
    public PushRemoteConfigEntry getPushRemoteConfigEntity(int hour) {
        if (configs != null) {
            for (PushRemoteConfigEntry entry : configs) {
                if (entry.getHour() == hour) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "PushRemoteConfig" + configs;
    }
}
