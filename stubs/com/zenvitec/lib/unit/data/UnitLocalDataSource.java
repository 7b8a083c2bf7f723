// Stand-in for the com.zenvitec SDK class UnitLocalDataSource (absent): holds what it is built with.
package com.zenvitec.lib.unit.data;

import com.zenvitec.lib.unit.data.cache.MemoryCache;

public class UnitLocalDataSource {
    private final MemoryCache cache;

    public UnitLocalDataSource(MemoryCache cache) {
        this.cache = cache;
    }
}
