// Stand-in for the Dagger-generated factory of BackMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<BackMiddleware<T>> {

    public BackMiddleware_Factory() {
    }

    @Override
    public BackMiddleware<T> get() {
        return new BackMiddleware<>();
    }

    public static <T extends BuzzVideoAppStateContainer> BackMiddleware_Factory<T> create() {
        return new BackMiddleware_Factory<>();
    }
}
