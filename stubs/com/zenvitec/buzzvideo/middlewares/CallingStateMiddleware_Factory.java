// Stand-in for the Dagger-generated factory of CallingStateMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import com.zenvitec.buzzvideo.util.CallingStateChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CallingStateMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<CallingStateMiddleware<T>> {
    private final Provider<CallingStateChecker> callingStateCheckerProvider;

    public CallingStateMiddleware_Factory(Provider<CallingStateChecker> callingStateCheckerProvider) {
        this.callingStateCheckerProvider = callingStateCheckerProvider;
    }

    @Override
    public CallingStateMiddleware<T> get() {
        return new CallingStateMiddleware<>(callingStateCheckerProvider.get());
    }

    public static <T extends BuzzVideoAppStateContainer> CallingStateMiddleware_Factory<T> create(Provider<CallingStateChecker> callingStateCheckerProvider) {
        return new CallingStateMiddleware_Factory<>(callingStateCheckerProvider);
    }
}
