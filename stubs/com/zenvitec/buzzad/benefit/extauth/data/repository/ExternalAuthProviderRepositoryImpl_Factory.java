// Stand-in for the Dagger-generated factory of ExternalAuthProviderRepositoryImpl (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExternalAuthProviderRepositoryImpl_Factory {
    public static Factory<ExternalAuthProviderRepositoryImpl> create(Provider<ExternalAuthProviderRemoteDatasource> remoteDatasourceProvider, Provider<ExternalAuthProviderLocalDatasource> localDatasourceProvider) {
        return () -> new ExternalAuthProviderRepositoryImpl(remoteDatasourceProvider.get(), localDatasourceProvider.get());
    }
}
