// Stand-in for the Dagger-generated factory of LandingFullscreenMiddleware (absent): a new instance from its providers on each get().
package com.zenvitec.buzzvideo.middlewares;

import android.content.Context;
import com.zenvitec.buzzvideo.VideoClickChecker;
import com.zenvitec.buzzvideo.auth.VideoAuthManager;
import com.zenvitec.buzzvideo.domain.LandingBrowserUsecase;
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase;
import com.zenvitec.buzzvideo.landing.VideoLandingCaller;
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LandingFullscreenMiddleware_Factory implements Factory<LandingFullscreenMiddleware> {
    private final Provider<Context> contextProvider;
    private final Provider<RequestClickAndFetchVideoItemUsecase> fetchVideoItemUsecaseProvider;
    private final Provider<LandingBrowserUsecase> landingBrowserUsecaseProvider;
    private final Provider<VideoLandingCaller<BuzzVideoAppState>> landingCallerProvider;
    private final Provider<VideoClickChecker> clickCheckerProvider;
    private final Provider<VideoAuthManager> authManagerProvider;

    public LandingFullscreenMiddleware_Factory(Provider<Context> contextProvider, Provider<RequestClickAndFetchVideoItemUsecase> fetchVideoItemUsecaseProvider, Provider<LandingBrowserUsecase> landingBrowserUsecaseProvider, Provider<VideoLandingCaller<BuzzVideoAppState>> landingCallerProvider, Provider<VideoClickChecker> clickCheckerProvider, Provider<VideoAuthManager> authManagerProvider) {
        this.contextProvider = contextProvider;
        this.fetchVideoItemUsecaseProvider = fetchVideoItemUsecaseProvider;
        this.landingBrowserUsecaseProvider = landingBrowserUsecaseProvider;
        this.landingCallerProvider = landingCallerProvider;
        this.clickCheckerProvider = clickCheckerProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public LandingFullscreenMiddleware get() {
        return new LandingFullscreenMiddleware(contextProvider.get(), fetchVideoItemUsecaseProvider.get(), landingBrowserUsecaseProvider.get(), landingCallerProvider.get(), clickCheckerProvider.get(), authManagerProvider.get());
    }

    public static  LandingFullscreenMiddleware_Factory create(Provider<Context> contextProvider, Provider<RequestClickAndFetchVideoItemUsecase> fetchVideoItemUsecaseProvider, Provider<LandingBrowserUsecase> landingBrowserUsecaseProvider, Provider<VideoLandingCaller<BuzzVideoAppState>> landingCallerProvider, Provider<VideoClickChecker> clickCheckerProvider, Provider<VideoAuthManager> authManagerProvider) {
        return new LandingFullscreenMiddleware_Factory(contextProvider, fetchVideoItemUsecaseProvider, landingBrowserUsecaseProvider, landingCallerProvider, clickCheckerProvider, authManagerProvider);
    }
}
