// Stand-in for the Dagger-generated members injector of FeedHandler (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit.presentation.feed;

public final class FeedHandler_MembersInjector {
    private FeedHandler_MembersInjector() {
    }

    public static void injectFeedConfig(FeedHandler instance, FeedConfig value) {
        instance.feedConfig = value;
    }

    public static void injectPrivacyPolicyManager(FeedHandler instance, com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager value) {
        instance.privacyPolicyManager = value;
    }

    public static void injectUnitManager(FeedHandler instance, com.zenvitec.buzzad.benefit.core.unit.UnitManager value) {
        instance.unitManager = value;
    }

    public static void injectAppId(FeedHandler instance, String value) {
        instance.appId = value;
    }

    public static void injectFeedItemLoaderManager(FeedHandler instance, FeedItemLoaderManager value) {
        instance.feedItemLoaderManager = value;
    }

    public static void injectTotalRewardUseCase(FeedHandler instance, com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase value) {
        instance.totalRewardUseCase = value;
    }
}
