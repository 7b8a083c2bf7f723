// Stand-in for com.zenvitec.buzzad.benefit.pop.DefaultPopControlService of the Pop SDK (absent): the pop service PopConfig names unless the app names its own; its foreground notification follows the PopNotificationConfig, and a tap shows the pop and opens the feed.
package com.zenvitec.buzzad.benefit.pop;

import android.app.Notification;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class DefaultPopControlService extends PopControlService {
    @Override
    public Notification buildForegroundNotification(String unitId, PopNotificationConfig config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelIfNeeded();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(config.getSmallIconResId())
                .setContentTitle(config.getTitle())
                .setContentText(config.getText())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setShowWhen(false)
                .setContentIntent(getPopPendingIntent(unitId, this));
        if (config.getColor() != null) {
            builder.setColor(config.getColor());
        }
        return builder.build();
    }
}
