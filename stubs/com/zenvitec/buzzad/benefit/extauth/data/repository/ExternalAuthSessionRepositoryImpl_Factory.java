// Stand-in for the Dagger-generated factory of ExternalAuthSessionRepositoryImpl (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExternalAuthSessionRepositoryImpl_Factory {
    public static Factory<ExternalAuthSessionRepositoryImpl> create(Provider<ExternalAuthSessionLocalDatasource> localDatasourceProvider) {
        return () -> new ExternalAuthSessionRepositoryImpl(localDatasourceProvider.get());
    }
}
