// Stand-in for com.zenvitec.buzzad.benefit.pop.policy.PopIntervalPolicy of the Pop SDK (absent): the remote config's show and preview intervals.
package com.zenvitec.buzzad.benefit.pop.policy;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.PopRemoteConfig;

public class PopIntervalPolicy {
    private final DataStore dataStore;
    private final PopRemoteConfig popRemoteConfig;

    public PopIntervalPolicy(DataStore dataStore, PopRemoteConfig popRemoteConfig, PopConfig popConfig) {
        this.dataStore = dataStore;
        this.popRemoteConfig = popRemoteConfig;
    }

    private static long elapsedSince(DataStore dataStore, String key, long now) {
        Long last = dataStore.get(key, Long.class);
        return last == null ? Long.MAX_VALUE : now - last;
    }

    /** Shows when the feed has ads or articles and the show interval has passed since "last-timestamp". */
    public boolean canShow(long now, int adSize, int articleSize) {
        return adSize + articleSize > 0
                && elapsedSince(dataStore, "last-timestamp", now) >= popRemoteConfig.getShowIntervalMillis();
    }

    /** Previews when the preview interval has passed since the last preview. */
    public boolean canShowPreview(long now) {
        return elapsedSince(dataStore, "pop-handler-last-preview-turn-on-timestamp", now) >= popRemoteConfig.getPreviewIntervalMillis();
    }
}
