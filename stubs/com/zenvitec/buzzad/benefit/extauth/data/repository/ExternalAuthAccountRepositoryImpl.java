// Stand-in for the com.zenvitec SDK's external account repository (absent): holds its remote data source.
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource;

public class ExternalAuthAccountRepositoryImpl {
    private final ExternalAuthAccountRemoteDatasource remoteDatasource;

    public ExternalAuthAccountRepositoryImpl(ExternalAuthAccountRemoteDatasource remoteDatasource) {
        this.remoteDatasource = remoteDatasource;
    }
}
