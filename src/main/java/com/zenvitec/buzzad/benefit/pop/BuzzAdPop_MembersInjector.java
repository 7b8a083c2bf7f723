package com.zenvitec.buzzad.benefit.pop;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageUseCase;
import com.zenvitec.buzzad.benefit.pop.domain.TutorialUseCase;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;

/**
 * Dagger members injector for BuzzAdPop, written by hand: sets the injected fields.
 */
public final class BuzzAdPop_MembersInjector {
    private BuzzAdPop_MembersInjector() {
    }

    public static void injectAppId(BuzzAdPop instance, String appId) {
        instance.appId = appId;
    }

    public static void injectPopConfig(BuzzAdPop instance, PopConfig popConfig) {
        instance.config = popConfig;
    }

    public static void injectFeedHandler(BuzzAdPop instance, FeedHandler feedHandler) {
        instance.feedHandler = feedHandler;
    }

    public static void injectDataStore(BuzzAdPop instance, DataStore dataStore) {
        instance.dataStore = dataStore;
    }

    public static void injectCustomPreviewMessageUseCase(BuzzAdPop instance, CustomPreviewMessageUseCase customPreviewMessageUseCase) {
        instance.customPreviewMessageUseCase = customPreviewMessageUseCase;
    }

    public static void injectTutorialUseCase(BuzzAdPop instance, TutorialUseCase tutorialUseCase) {
        instance.tutorialUseCase = tutorialUseCase;
    }

    public static void injectBuzzAdPopOptInManager(BuzzAdPop instance, BuzzAdPopOptInManager buzzAdPopOptInManager) {
        instance.optInManager = buzzAdPopOptInManager;
    }

    public static void injectPopEventTracker(BuzzAdPop instance, PopEventTracker popEventTracker) {
        instance.eventTracker = popEventTracker;
    }
}
