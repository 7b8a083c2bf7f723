// Stand-in for the com.zenvitec SDK's external account session store (absent): the login session of the provider.
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

public class ExternalAuthSessionLocalDatasource {
    public static final String KEY_SESSION = "extauth_session";

    private final DataStore dataStore;

    public ExternalAuthSessionLocalDatasource(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    public void resetSession() {
        dataStore.set(KEY_SESSION, null);
    }
}
