package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageUseCase;
import com.zenvitec.buzzad.benefit.pop.domain.TutorialUseCase;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;

/**
 * Dagger factory for BuzzAdPop, written by hand: DaggerPopComponent builds it through newInstance.
 */
public final class BuzzAdPop_Factory {
    private BuzzAdPop_Factory() {
    }

    public static BuzzAdPop newInstance(Context context, String appId, PopConfig config, DataStore dataStore,
            FeedHandler feedHandler, CustomPreviewMessageUseCase customPreviewMessageUseCase,
            TutorialUseCase tutorialUseCase, ShowPopUseCase showPopUseCase, BuzzAdPopOptInManager optInManager,
            PopEventTracker eventTracker) {
        return new BuzzAdPop(context, appId, config, dataStore, feedHandler, customPreviewMessageUseCase,
                tutorialUseCase, showPopUseCase, optInManager, eventTracker);
    }
}
