// Stand-in for the Dagger-generated members injector of FeedBottomSheetActivity (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit.presentation.feed;

public final class FeedBottomSheetActivity_MembersInjector {
    private FeedBottomSheetActivity_MembersInjector() {
    }

    public static void injectFeedViewModelFactory(FeedBottomSheetActivity instance, FeedViewModelFactory value) {
        instance.setFeedViewModelFactory(value);
    }

    public static void injectAuthManager(FeedBottomSheetActivity instance, com.zenvitec.buzzad.benefit.core.auth.AuthManager value) {
        instance.setAuthManager(value);
    }

    public static void injectBuzzRoulette(FeedBottomSheetActivity instance, com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame value) {
        instance.setBuzzRoulette(value);
    }
}
