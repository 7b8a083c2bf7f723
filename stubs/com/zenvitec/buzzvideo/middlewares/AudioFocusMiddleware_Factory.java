// Stand-in for the Dagger-generated factory of AudioFocusMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer;
import com.zenvitec.buzzvideo.util.AudioFocusChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioFocusMiddleware_Factory<T extends BuzzVideoAppStateContainer> implements Factory<AudioFocusMiddleware<T>> {
    private final Provider<AudioFocusChecker> audioFocusCheckerProvider;

    public AudioFocusMiddleware_Factory(Provider<AudioFocusChecker> audioFocusCheckerProvider) {
        this.audioFocusCheckerProvider = audioFocusCheckerProvider;
    }

    @Override
    public AudioFocusMiddleware<T> get() {
        return new AudioFocusMiddleware<>(audioFocusCheckerProvider.get());
    }

    public static <T extends BuzzVideoAppStateContainer> AudioFocusMiddleware_Factory<T> create(Provider<AudioFocusChecker> audioFocusCheckerProvider) {
        return new AudioFocusMiddleware_Factory<>(audioFocusCheckerProvider);
    }
}
