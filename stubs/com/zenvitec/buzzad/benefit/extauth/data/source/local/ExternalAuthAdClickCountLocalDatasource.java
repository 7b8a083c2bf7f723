// Stand-in for the com.zenvitec SDK's ad click count store (absent): how many ads were tapped under the ticker.
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

public class ExternalAuthAdClickCountLocalDatasource {
    private static final String KEY_AD_CLICK_COUNT = "extauth_ad_click_count";

    private final DataStore dataStore;

    public ExternalAuthAdClickCountLocalDatasource(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    public int loadAdClickCount() {
        Integer count = dataStore.get(KEY_AD_CLICK_COUNT, Integer.class);
        return count == null ? 0 : count;
    }

    public void saveAdClickCount(int count) {
        dataStore.set(KEY_AD_CLICK_COUNT, count);
    }
}
