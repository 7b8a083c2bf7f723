// Stand-in for the com.zenvitec SDK class VersionContext (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

public class VersionContext {
    private final DataStore dataStore;

    public VersionContext(DataStore dataStore) {
        this.dataStore = dataStore;
    }
}
