/*
 * Carries the settings for a push notification: whether the feed opens from the launch activity,
 * the icon, a notification id, an importance and a map of extra Serializable values. The Builder
 * starts from defaults, and build copies its current values into a new config. The feed unit id
 * isn't stored; each call reads it from the global BuzzAdBenefitBase config, so it reflects the
 * config at that moment.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.text.TextUtils;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.models.Notification;
import com.zenvitec.buzzad.benefit.notification.R;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 푸시 알림 설정을 위한 객체
 */
public class NotificationConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String TAG = NotificationConfig.class.getSimpleName();

    private final boolean openFeedFromLaunchActivity;
    private final int iconResourceId;
    private final Map<String, Serializable> extra;
    private int notificationId;
    private Notification.Importance importance;

    /**
     * Throws IllegalStateException when no FeedConfig is registered or its unit id is null or
     * empty, rather than returning a missing id.
     */
    public String getFeedUnitId() {
        FeedConfig feedConfig = BuzzAdBenefitBase.getInstance().config.getUnitConfig(FeedConfig.class);
        if (feedConfig == null) {
            throw new IllegalStateException("Can't find feed unit config");
        }

        String feedUnitId = feedConfig.getUnitId();
        if (TextUtils.isEmpty(feedUnitId)) {
            throw new IllegalStateException("Can't find feed unit id");
        }

        return feedUnitId;
    }

    public Map<String, Serializable> getExtra() {
        return extra;
    }

    public boolean isOpenFeedFromLaunchActivity() {
        return openFeedFromLaunchActivity;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Notification.Importance getImportance() {
        return importance;
    }

    public NotificationConfig(boolean openFeedFromLaunchActivity, int iconResourceId, Map<String, Serializable> extra, int notificationId, Notification.Importance importance) {
        this.openFeedFromLaunchActivity = openFeedFromLaunchActivity;
        this.iconResourceId = iconResourceId;
        this.extra = extra;
        this.notificationId = notificationId;
        this.importance = importance;
    }

    public static class Builder {
        public boolean openFeedFromLaunchActivity;
        public int iconResourceId;
        public int notificationId;
        /**
         * build passes this same map to the config, so entries put after build also appear in
         * configs already built.
         */
        public final Map<String, Serializable> extra;
        public Notification.Importance importance;

        public Builder() {
            // Defaults: the feed is not opened from the launch activity, the icon is the
            // alarm-clock drawable, the notification id is fixed and the importance is Default.
            openFeedFromLaunchActivity = false;
            iconResourceId = R.drawable.benefit_notiplus_icon_alarm_clock;
            notificationId = 987654321;
            importance = Notification.Importance.Default;
            extra = new HashMap<>();
        }

        /**
         * A repeated key overwrites the earlier value, as HashMap does.
         */
        public Builder putExtra(String key, Serializable value) {
            extra.put(key, value);
            return this;
        }

        /**
         * 푸시 알림의 아이콘 설정을 위한 리소스 아이디
         */
        public Builder iconResourceId(int iconResourceId) {
            this.iconResourceId = iconResourceId;
            return this;
        }

        public Builder notificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public Builder importance(Notification.Importance importance) {
            this.importance = importance;
            return this;
        }

        public Builder openFeedFromLaunchActivity(boolean openFeedFromLaunchActivity) {
            this.openFeedFromLaunchActivity = openFeedFromLaunchActivity;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(openFeedFromLaunchActivity, iconResourceId, extra, notificationId, importance);
        }
    }

}
