// Stand-in for the com.zenvitec SDK's registry of component providers (absent), keyed by SDK name.
package com.zenvitec.dagger.base;

import java.util.HashMap;
import java.util.Map;

public final class Injection {
    public static final Map<String, Object> providerMap = new HashMap<>();

    public static final Injection INSTANCE = new Injection();

    private Injection() {
    }

    public Map<String, Object> getProviderMap() {
        return providerMap;
    }
}
