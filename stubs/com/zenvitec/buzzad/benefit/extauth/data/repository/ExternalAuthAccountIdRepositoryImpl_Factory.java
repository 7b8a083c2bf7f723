// Stand-in for the Dagger-generated factory of ExternalAuthAccountIdRepositoryImpl (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExternalAuthAccountIdRepositoryImpl_Factory {
    public static Factory<ExternalAuthAccountIdRepositoryImpl> create(Provider<ExternalAuthAccountIdLocalDatasource> localDatasourceProvider) {
        return () -> new ExternalAuthAccountIdRepositoryImpl(localDatasourceProvider.get());
    }
}
