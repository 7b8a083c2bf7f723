// Stand-in for the Dagger-generated factory of TrackerMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import com.zenvitec.buzzvideo.domain.RequestEventUrlsUsecase;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<TrackerMiddleware<T>> {
    private final Provider<RequestEventUrlsUsecase> eventUrlsUsecaseProvider;

    public TrackerMiddleware_Factory(Provider<RequestEventUrlsUsecase> eventUrlsUsecaseProvider) {
        this.eventUrlsUsecaseProvider = eventUrlsUsecaseProvider;
    }

    @Override
    public TrackerMiddleware<T> get() {
        return new TrackerMiddleware<>(eventUrlsUsecaseProvider.get());
    }

    public static <T extends BuzzVideoAppStateContainer> TrackerMiddleware_Factory<T> create(Provider<RequestEventUrlsUsecase> eventUrlsUsecaseProvider) {
        return new TrackerMiddleware_Factory<>(eventUrlsUsecaseProvider);
    }
}
