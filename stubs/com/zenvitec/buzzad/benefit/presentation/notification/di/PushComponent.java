// Stand-in for the com.zenvitec SDK's Dagger component interface of push (absent).
package com.zenvitec.buzzad.benefit.presentation.notification.di;

import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver;

public interface PushComponent {
    void inject(BuzzAdPush buzzAdPush);

    void inject(PushNotificationReceiver pushNotificationReceiver);

    interface Factory {
        PushComponent create();
    }
}
