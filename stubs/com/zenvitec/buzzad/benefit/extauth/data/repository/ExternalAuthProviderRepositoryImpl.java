// Stand-in for the com.zenvitec SDK's provider repository (absent): the current provider from the local store.
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider;

public class ExternalAuthProviderRepositoryImpl {
    private final ExternalAuthProviderRemoteDatasource remoteDatasource;
    private final ExternalAuthProviderLocalDatasource localDatasource;

    public ExternalAuthProviderRepositoryImpl(ExternalAuthProviderRemoteDatasource remoteDatasource,
                                              ExternalAuthProviderLocalDatasource localDatasource) {
        this.remoteDatasource = remoteDatasource;
        this.localDatasource = localDatasource;
    }

    public ExternalAuthProvider loadCurrentProvider() {
        return localDatasource.loadCurrentProvider();
    }

    public void resetCurrentProvider() {
        localDatasource.resetCurrentProvider();
    }
}
