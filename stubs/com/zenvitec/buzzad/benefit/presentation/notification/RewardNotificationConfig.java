// Stand-in for the com.zenvitec SDK's reward notification settings (absent): id, small icon and importance.
package com.zenvitec.buzzad.benefit.presentation.notification;

import com.zenvitec.buzzad.benefit.core.models.Notification;

import java.io.Serializable;

public class RewardNotificationConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int notificationId;
    private final int iconResourceId;
    private final Notification.Importance importance;

    public RewardNotificationConfig(int notificationId, int iconResourceId, Notification.Importance importance) {
        this.notificationId = notificationId;
        this.iconResourceId = iconResourceId;
        this.importance = importance;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public Notification.Importance getImportance() {
        return importance;
    }
}
