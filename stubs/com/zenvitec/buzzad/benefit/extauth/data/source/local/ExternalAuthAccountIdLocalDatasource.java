// Stand-in for the com.zenvitec SDK's external account id store (absent): the signed-in account id.
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

public class ExternalAuthAccountIdLocalDatasource {
    public static final String KEY_ACCOUNT_ID = "extauth_account_id";

    private final DataStore dataStore;

    public ExternalAuthAccountIdLocalDatasource(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    public String loadAccountId() {
        return dataStore.get(KEY_ACCOUNT_ID, String.class);
    }

    public void resetAccountId() {
        dataStore.set(KEY_ACCOUNT_ID, null);
    }
}
