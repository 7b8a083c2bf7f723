// Stand-in for the Dagger-generated members injector of FeedBottomSheetDialogFragment (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit.presentation.feed;

public final class FeedBottomSheetDialogFragment_MembersInjector {
    private FeedBottomSheetDialogFragment_MembersInjector() {
    }

    public static void injectFeedConfig(FeedBottomSheetDialogFragment instance, FeedConfig value) {
        instance.setFeedConfig(value);
    }

    public static void injectFeedEventTracker(FeedBottomSheetDialogFragment instance, com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker value) {
        instance.setFeedEventTracker(value);
    }

    public static void injectFeedViewModelFactory(FeedBottomSheetDialogFragment instance, FeedViewModelFactory value) {
        instance.setFeedViewModelFactory(value);
    }

    public static void injectBuzzRoulette(FeedBottomSheetDialogFragment instance, com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame value) {
        instance.setBuzzRoulette(value);
    }

    public static void injectToolbarMenuFactory(FeedBottomSheetDialogFragment instance, com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory value) {
        instance.setToolbarMenuFactory(value);
    }
}
