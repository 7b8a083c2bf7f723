// Stand-in for the com.zenvitec SDK's account id repository (absent): the id from the local store.
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;

public class ExternalAuthAccountIdRepositoryImpl {
    private final ExternalAuthAccountIdLocalDatasource localDatasource;

    public ExternalAuthAccountIdRepositoryImpl(ExternalAuthAccountIdLocalDatasource localDatasource) {
        this.localDatasource = localDatasource;
    }

    public String loadAccountId() {
        return localDatasource.loadAccountId();
    }

    public void resetAccountId() {
        localDatasource.resetAccountId();
    }
}
