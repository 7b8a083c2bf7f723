// Stand-in for the Dagger-generated factory of SessionSharedPreferenceCache (absent): a new instance from its providers on each get().
package com.zenvitec.lib.session.data.cache;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionSharedPreferenceCache_Factory implements Factory<SessionSharedPreferenceCache> {
    private final Provider<SharedPreferences> preferencesProvider;

    public SessionSharedPreferenceCache_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SessionSharedPreferenceCache get() {
        return new SessionSharedPreferenceCache(preferencesProvider.get());
    }

    public static SessionSharedPreferenceCache_Factory create(Provider<SharedPreferences> preferencesProvider) {
        return new SessionSharedPreferenceCache_Factory(preferencesProvider);
    }
}
