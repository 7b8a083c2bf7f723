// Stand-in for the com.zenvitec SDK's notification info holder (absent): the user and what one push run gathers.
package com.zenvitec.buzzad.benefit.presentation.notification.domain;

import android.graphics.Bitmap;

import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;

public class NotificationInfo {
    private final UserProfile userProfile;
    private PushRemoteConfigEntry pushRemoteConfigEntry;
    private Bitmap iconBitmap;

    public NotificationInfo(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public PushRemoteConfigEntry getPushRemoteConfigEntry() {
        return pushRemoteConfigEntry;
    }

    public void setPushRemoteConfigEntry(PushRemoteConfigEntry pushRemoteConfigEntry) {
        this.pushRemoteConfigEntry = pushRemoteConfigEntry;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }
}
