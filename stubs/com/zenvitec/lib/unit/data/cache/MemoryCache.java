// Stand-in for the com.zenvitec SDK class MemoryCache (absent): holds what it is built with.
package com.zenvitec.lib.unit.data.cache;

public class MemoryCache {

    public MemoryCache() {
    }
}
