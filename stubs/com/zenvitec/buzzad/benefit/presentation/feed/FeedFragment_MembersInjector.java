// Stand-in for the Dagger-generated members injector of FeedFragment (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit.presentation.feed;

public final class FeedFragment_MembersInjector {
    private FeedFragment_MembersInjector() {
    }

    public static void injectPrivacyPolicyManager(FeedFragment instance, com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager value) {
        instance.privacyManager = value;
    }

    public static void injectAppId(FeedFragment instance, String value) {
        instance.appId = value;
    }

    public static void injectOptInAndShowPopCommand(FeedFragment instance, com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand value) {
        instance.optInAndShowCommand = value;
    }

    public static void injectEventTracker(FeedFragment instance, com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker value) {
        instance.eventTracker = value;
    }

    public static void injectFeedViewModelFactory(FeedFragment instance, FeedViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
