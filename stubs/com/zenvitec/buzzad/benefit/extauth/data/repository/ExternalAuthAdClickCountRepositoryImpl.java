// Stand-in for the com.zenvitec SDK's ad click count repository (absent): the count in the local store.
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAdClickCountLocalDatasource;

public class ExternalAuthAdClickCountRepositoryImpl {
    private final ExternalAuthAdClickCountLocalDatasource localDatasource;

    public ExternalAuthAdClickCountRepositoryImpl(ExternalAuthAdClickCountLocalDatasource localDatasource) {
        this.localDatasource = localDatasource;
    }

    public int loadAdClickCount() {
        return localDatasource.loadAdClickCount();
    }

    public void incrementAdClickCount() {
        localDatasource.saveAdClickCount(localDatasource.loadAdClickCount() + 1);
    }
}
