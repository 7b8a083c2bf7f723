// Stand-in for the Dagger-generated push component (absent): injects from the initialized SDK's base graph.
package com.zenvitec.buzzad.benefit.presentation.notification.di;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.notification.LaunchActivityLifecycleObserver;
import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver;

public final class DaggerPushComponent implements PushComponent {
    private DaggerPushComponent() {
    }

    public static PushComponent.Factory factory() {
        return DaggerPushComponent::new;
    }

    @Override
    public void inject(BuzzAdPush buzzAdPush) {
        BuzzAdBenefitBase base = BuzzAdBenefitBase.getInstance();
        BuzzAdPush_MembersInjector.injectAppId(buzzAdPush, base.core.getAppId());
        BuzzAdPush_MembersInjector.injectContext(buzzAdPush, base.core.getApplicationContext());
        BuzzAdPush_MembersInjector.injectPrivacyPolicyManager(buzzAdPush,
                base.getBenefitBaseComponent().privacyPolicyManager());
        BuzzAdPush_MembersInjector.injectLaunchActivityLifecycleObserver(buzzAdPush,
                LaunchActivityLifecycleObserver.INSTANCE);
    }

    @Override
    public void inject(PushNotificationReceiver pushNotificationReceiver) {
        pushNotificationReceiver.launchActivityLifecycleObserver = LaunchActivityLifecycleObserver.INSTANCE;
    }
}
