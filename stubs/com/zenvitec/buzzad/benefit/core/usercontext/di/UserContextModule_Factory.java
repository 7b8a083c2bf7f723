// Stand-in for the Dagger-generated factory of UserContextModule (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.usercontext.di;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserContextModule_Factory implements Factory<UserContextModule> {
    private final Provider<Context> contextProvider;

    public UserContextModule_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UserContextModule get() {
        return new UserContextModule(contextProvider.get());
    }

    public static UserContextModule_Factory create(Provider<Context> contextProvider) {
        return new UserContextModule_Factory(contextProvider);
    }
}
