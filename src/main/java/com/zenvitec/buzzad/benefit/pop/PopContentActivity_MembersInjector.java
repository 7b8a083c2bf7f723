package com.zenvitec.buzzad.benefit.pop;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;

/**
 * Dagger members injector for PopContentActivity, written by hand: sets the injected fields.
 */
public final class PopContentActivity_MembersInjector {
    private PopContentActivity_MembersInjector() {
    }

    public static void injectPopConfig(PopContentActivity instance, PopConfig popConfig) {
        instance.popConfig = popConfig;
    }

    public static void injectPedometerStateUseCase(PopContentActivity instance, PedometerStateUseCase pedometerStateUseCase) {
        instance.pedometerStateUseCase = pedometerStateUseCase;
    }

    public static void injectPottoStateUseCase(PopContentActivity instance, PottoStateUseCase pottoStateUseCase) {
        instance.pottoStateUseCase = pottoStateUseCase;
    }

    public static void injectPopEventTracker(PopContentActivity instance, PopEventTracker popEventTracker) {
        instance.popEventTracker = popEventTracker;
    }

    public static void injectPopUnitId(PopContentActivity instance, String popUnitId) {
        instance.unitId = popUnitId;
    }

    public static void injectFeedViewModelFactory(PopContentActivity instance, FeedViewModelFactory feedViewModelFactory) {
        instance.feedViewModelFactory = feedViewModelFactory;
    }

    public static void injectOverlayPermissionUseCase(PopContentActivity instance, OverlayPermissionUseCase overlayPermissionUseCase) {
        instance.overlayPermissionUseCase = overlayPermissionUseCase;
    }

    public static void injectBuzzRoulette(PopContentActivity instance, SdkFeedGame buzzRoulette) {
        instance.sdkFeedGame = buzzRoulette;
    }
}
