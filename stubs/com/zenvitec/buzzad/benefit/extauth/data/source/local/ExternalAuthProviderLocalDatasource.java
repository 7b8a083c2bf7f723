// Stand-in for the com.zenvitec SDK's current provider store (absent): the signed-in provider's id and point name.
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider;

public class ExternalAuthProviderLocalDatasource {
    public static final String KEY_PROVIDER_ID = "extauth_current_provider_id";
    public static final String KEY_POINT_NAME = "extauth_current_provider_point_name";

    private final DataStore dataStore;

    public ExternalAuthProviderLocalDatasource(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    /** Null until a provider is saved. */
    public ExternalAuthProvider loadCurrentProvider() {
        String id = dataStore.get(KEY_PROVIDER_ID, String.class);
        return id == null ? null : new ExternalAuthProvider(id, dataStore.get(KEY_POINT_NAME, String.class));
    }

    public void resetCurrentProvider() {
        dataStore.set(KEY_PROVIDER_ID, null);
        dataStore.set(KEY_POINT_NAME, null);
    }
}
