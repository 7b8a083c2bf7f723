/*
 * Carries the values a PopControlService subclass uses to build its foreground notification: small
 * icon, title, text, optional color and notification id. The nested Builder starts from defaults
 * read from the context and lets callers override each one, either directly or by resource id.
 * build then copies them into this immutable object.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PopNotificationConfig {
    public static class Builder {
        /**
         * Keeps only the application context, so the resource lookups in the setters don't hold on
         * to the caller's context.
         */
        public final Context applicationContext;

        public int smallIconResId;

        public String title;

        public String text;

        /**
         * Null means no color was chosen.
         */
        public Integer color = null;
        public int notificationId = PopNotificationConfig.DEFAULT_NOTIFICATION_ID;

        public Builder(Context context) {
            applicationContext = context.getApplicationContext();
            // Defaults are the app's own icon and the bundled Pop title and text strings.
            smallIconResId = context.getApplicationInfo().icon;
            title = context.getString(R.string.bz_pop_notification_config_title);
            text = context.getString(R.string.bz_pop_notification_config_text);
        }

        public PopNotificationConfig build() {
            return new PopNotificationConfig(
                    smallIconResId,
                    title,
                    text,
                    color,
                    notificationId
            );
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder colorResId(int colorResId) {
            // Resolved to a color value at once, so color and colorResId overwrite the same field
            // and the last call wins.
            this.color = ContextCompat.getColor(applicationContext, colorResId);
            return this;
        }

        public Builder notificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public Builder smallIconResId(int smallIconResId) {
            this.smallIconResId = smallIconResId;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textResId(int textResId) {
            // Like textResId and titleResId, this overwrites a plain string set earlier, and the
            // reverse holds too.
            this.text = applicationContext.getString(textResId);
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleResId(int titleResId) {
            this.title = applicationContext.getString(titleResId);
            return this;
        }
    }

    /**
     * Used by the builder's default and by PopControlService's placeholder notification, so both
     * share one notification slot unless changed.
     */
    public static final int DEFAULT_NOTIFICATION_ID = 5000;

    public final int smallIconResId;
    public final String title;
    public final String text;

    /**
     * Boxed so that an unset color stays null.
     */
    public final Integer color;
    public final int notificationId;

    public int getNotificationId() {
        return notificationId;
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Integer getColor() {
        return color;
    }

    public PopNotificationConfig(int smallIconResId, String title, String text, Integer color, int notificationId) {
        this.smallIconResId = smallIconResId;
        this.title = title;
        this.text = text;
        this.color = color;
        this.notificationId = notificationId;
    }

}
