// Stand-in for the com.zenvitec SDK's notification updater interface (absent): posts the notification of a push entry.
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;

public interface NotificationUpdater {
    void update(Context context, PushRemoteConfigEntry pushNotificationModel, Bitmap largeIconBitmap,
                NotificationConfig notificationConfig);
}
