// Stand-in for the Dagger-generated factory of VersionContext (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VersionContext_Factory implements Factory<VersionContext> {
    private final Provider<DataStore> dataStoreProvider;

    public VersionContext_Factory(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public VersionContext get() {
        return new VersionContext(dataStoreProvider.get());
    }

    public static VersionContext_Factory create(Provider<DataStore> dataStoreProvider) {
        return new VersionContext_Factory(dataStoreProvider);
    }
}
