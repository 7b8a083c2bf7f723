// Stand-in for the Dagger-generated members injector of FeedInterstitialAdBottomSheetDialog (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet;

public final class FeedInterstitialAdBottomSheetDialog_MembersInjector {
    private FeedInterstitialAdBottomSheetDialog_MembersInjector() {
    }

    public static void injectFeedViewModelFactory(FeedInterstitialAdBottomSheetDialog instance, com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory value) {
        instance.setFeedViewModelFactory(value);
    }
}
