// Stand-in for the Dagger-generated factory of PlayerMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import android.content.Context;
import com.zenvitec.buzzvideo.VideoClickChecker;
import com.zenvitec.buzzvideo.auth.VideoAuthManager;
import com.zenvitec.buzzvideo.player.VideoPlayer;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import com.zenvitec.buzzvideo.util.AutoPlayChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<PlayerMiddleware<T>> {
    private final Provider<Context> contextProvider;
    private final Provider<VideoPlayer> playerProvider;
    private final Provider<VideoClickChecker> clickCheckerProvider;
    private final Provider<VideoAuthManager> authManagerProvider;
    private final Provider<AutoPlayChecker> autoPlayCheckerProvider;

    public PlayerMiddleware_Factory(Provider<Context> contextProvider, Provider<VideoPlayer> playerProvider, Provider<VideoClickChecker> clickCheckerProvider, Provider<VideoAuthManager> authManagerProvider, Provider<AutoPlayChecker> autoPlayCheckerProvider) {
        this.contextProvider = contextProvider;
        this.playerProvider = playerProvider;
        this.clickCheckerProvider = clickCheckerProvider;
        this.authManagerProvider = authManagerProvider;
        this.autoPlayCheckerProvider = autoPlayCheckerProvider;
    }

    @Override
    public PlayerMiddleware<T> get() {
        return new PlayerMiddleware<>(contextProvider.get(), playerProvider.get(), clickCheckerProvider.get(), authManagerProvider.get(), autoPlayCheckerProvider.get());
    }

    public static <T extends BuzzVideoAppStateContainer> PlayerMiddleware_Factory<T> create(Provider<Context> contextProvider, Provider<VideoPlayer> playerProvider, Provider<VideoClickChecker> clickCheckerProvider, Provider<VideoAuthManager> authManagerProvider, Provider<AutoPlayChecker> autoPlayCheckerProvider) {
        return new PlayerMiddleware_Factory<>(contextProvider, playerProvider, clickCheckerProvider, authManagerProvider, autoPlayCheckerProvider);
    }
}
