// Stand-in for the Dagger-generated members injector of SettingsFragment (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit.presentation.feed.settings;

public final class SettingsFragment_MembersInjector {
    private SettingsFragment_MembersInjector() {
    }

    public static void injectFeedNavigator(SettingsFragment instance, com.zenvitec.buzzad.benefit.presentation.feed.navigation.FeedNavigator value) {
        instance.setFeedNavigator(value);
    }
}
