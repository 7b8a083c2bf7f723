// Stand-in for the Dagger-generated factory of ExternalAuthAccountIdLocalDatasource (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExternalAuthAccountIdLocalDatasource_Factory {
    public static Factory<ExternalAuthAccountIdLocalDatasource> create(Provider<DataStore> dataStoreProvider) {
        return () -> new ExternalAuthAccountIdLocalDatasource(dataStoreProvider.get());
    }
}
