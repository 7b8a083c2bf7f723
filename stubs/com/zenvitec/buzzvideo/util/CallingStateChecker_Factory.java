// Stand-in for the Dagger-generated factory of CallingStateChecker (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.util;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CallingStateChecker_Factory implements Factory<CallingStateChecker> {
    private final Provider<Context> contextProvider;

    public CallingStateChecker_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CallingStateChecker get() {
        return new CallingStateChecker(contextProvider.get());
    }

    public static  CallingStateChecker_Factory create(Provider<Context> contextProvider) {
        return new CallingStateChecker_Factory(contextProvider);
    }
}
