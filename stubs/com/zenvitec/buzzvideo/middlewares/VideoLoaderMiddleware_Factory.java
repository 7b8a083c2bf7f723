// Stand-in for the Dagger-generated factory of VideoLoaderMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import android.content.Context;
import com.zenvitec.buzzvideo.auth.VideoAuthManager;
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoLoaderMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<VideoLoaderMiddleware<T>> {
    private final Provider<Context> contextProvider;
    private final Provider<RequestClickAndFetchVideoItemUsecase> fetchVideoItemUsecaseProvider;
    private final Provider<VideoAuthManager> authManagerProvider;

    public VideoLoaderMiddleware_Factory(Provider<Context> contextProvider, Provider<RequestClickAndFetchVideoItemUsecase> fetchVideoItemUsecaseProvider, Provider<VideoAuthManager> authManagerProvider) {
        this.contextProvider = contextProvider;
        this.fetchVideoItemUsecaseProvider = fetchVideoItemUsecaseProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public VideoLoaderMiddleware<T> get() {
        return new VideoLoaderMiddleware<>(contextProvider.get(), fetchVideoItemUsecaseProvider.get(), authManagerProvider.get());
    }

    public static <T extends BuzzVideoAppStateContainer> VideoLoaderMiddleware_Factory<T> create(Provider<Context> contextProvider, Provider<RequestClickAndFetchVideoItemUsecase> fetchVideoItemUsecaseProvider, Provider<VideoAuthManager> authManagerProvider) {
        return new VideoLoaderMiddleware_Factory<>(contextProvider, fetchVideoItemUsecaseProvider, authManagerProvider);
    }
}
