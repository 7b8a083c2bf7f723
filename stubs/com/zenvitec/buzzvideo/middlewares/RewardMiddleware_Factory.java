// Stand-in for the Dagger-generated factory of RewardMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import android.content.Context;
import com.zenvitec.buzzvideo.VideoRewardEventListener;
import com.zenvitec.buzzvideo.domain.RequestRewardPostbackUsecase;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RewardMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<RewardMiddleware<T>> {
    private final Provider<Context> contextProvider;
    private final Provider<RequestRewardPostbackUsecase> rewardPostbackUsecaseProvider;
    private final Provider<VideoRewardEventListener> rewardEventListenerProvider;

    public RewardMiddleware_Factory(Provider<Context> contextProvider, Provider<RequestRewardPostbackUsecase> rewardPostbackUsecaseProvider, Provider<VideoRewardEventListener> rewardEventListenerProvider) {
        this.contextProvider = contextProvider;
        this.rewardPostbackUsecaseProvider = rewardPostbackUsecaseProvider;
        this.rewardEventListenerProvider = rewardEventListenerProvider;
    }

    @Override
    public RewardMiddleware<T> get() {
        return new RewardMiddleware<>(contextProvider.get(), rewardPostbackUsecaseProvider.get(), rewardEventListenerProvider.get());
    }

    public static <T extends BuzzVideoAppStateContainer> RewardMiddleware_Factory<T> create(Provider<Context> contextProvider, Provider<RequestRewardPostbackUsecase> rewardPostbackUsecaseProvider, Provider<VideoRewardEventListener> rewardEventListenerProvider) {
        return new RewardMiddleware_Factory<>(contextProvider, rewardPostbackUsecaseProvider, rewardEventListenerProvider);
    }
}
