// Stand-in for the Dagger-generated factory of EventCallbackMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import com.zenvitec.buzzvideo.VideoEventListener;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventCallbackMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<EventCallbackMiddleware<T>> {
    private final Provider<VideoEventListener> eventListenerProvider;

    public EventCallbackMiddleware_Factory(Provider<VideoEventListener> eventListenerProvider) {
        this.eventListenerProvider = eventListenerProvider;
    }

    @Override
    public EventCallbackMiddleware<T> get() {
        return new EventCallbackMiddleware<>(eventListenerProvider.get());
    }

    public static <T extends BuzzVideoAppStateContainer> EventCallbackMiddleware_Factory<T> create(Provider<VideoEventListener> eventListenerProvider) {
        return new EventCallbackMiddleware_Factory<>(eventListenerProvider);
    }
}
