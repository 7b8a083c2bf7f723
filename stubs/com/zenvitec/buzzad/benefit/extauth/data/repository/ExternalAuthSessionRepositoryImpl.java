// Stand-in for the com.zenvitec SDK's external account session repository (absent): the session in its local store.
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;

public class ExternalAuthSessionRepositoryImpl {
    private final ExternalAuthSessionLocalDatasource localDatasource;

    public ExternalAuthSessionRepositoryImpl(ExternalAuthSessionLocalDatasource localDatasource) {
        this.localDatasource = localDatasource;
    }

    public void resetSession() {
        localDatasource.resetSession();
    }
}
