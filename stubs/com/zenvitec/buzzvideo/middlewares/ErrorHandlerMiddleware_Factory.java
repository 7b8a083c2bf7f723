// Stand-in for the Dagger-generated factory of ErrorHandlerMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import android.content.Context;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ErrorHandlerMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<ErrorHandlerMiddleware<T>> {
    private final Provider<Context> contextProvider;

    public ErrorHandlerMiddleware_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ErrorHandlerMiddleware<T> get() {
        return new ErrorHandlerMiddleware<>(contextProvider.get());
    }

    public static <T extends BuzzVideoAppStateContainer> ErrorHandlerMiddleware_Factory<T> create(Provider<Context> contextProvider) {
        return new ErrorHandlerMiddleware_Factory<>(contextProvider);
    }
}
