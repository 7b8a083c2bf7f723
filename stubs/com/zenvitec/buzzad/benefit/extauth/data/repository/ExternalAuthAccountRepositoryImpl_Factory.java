// Stand-in for the Dagger-generated factory of ExternalAuthAccountRepositoryImpl (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExternalAuthAccountRepositoryImpl_Factory {
    public static Factory<ExternalAuthAccountRepositoryImpl> create(Provider<ExternalAuthAccountRemoteDatasource> remoteDatasourceProvider) {
        return () -> new ExternalAuthAccountRepositoryImpl(remoteDatasourceProvider.get());
    }
}
