/*
 * Lets the dependency graph fill PopNotificationReceiver's popEventTracker field. injectMembers
 * asks the provider for a tracker on every call and passes it to the static setter. The static
 * setter can also be called directly with any tracker.
 */
package com.zenvitec.buzzad.benefit.pop;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopNotificationReceiver_MembersInjector implements MembersInjector<PopNotificationReceiver> {
    public final Provider<PopEventTracker> popEventTrackerProvider;

    public PopNotificationReceiver_MembersInjector(Provider<PopEventTracker> popEventTrackerProvider) {
        this.popEventTrackerProvider = popEventTrackerProvider;
    }

    public static MembersInjector<PopNotificationReceiver> create(Provider<PopEventTracker> popEventTrackerProvider) {
        return new PopNotificationReceiver_MembersInjector(popEventTrackerProvider);
    }

    @Override
    public void injectMembers(PopNotificationReceiver instance) {
        injectPopEventTracker(instance, popEventTrackerProvider.get());
    }

    public static void injectPopEventTracker(PopNotificationReceiver instance, PopEventTracker popEventTracker) {
        instance.popEventTracker = popEventTracker;
    }
}
