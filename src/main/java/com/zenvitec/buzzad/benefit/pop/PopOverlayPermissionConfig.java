/*
 * Holds the settings for the overlay permission dialog. These are resource ids for the title,
 * messages and buttons, the settings intent to open, a request code and continue and cancel
 * callbacks. The Builder fills every text field with a bundled default string and picks the
 * message by Android version. build passes the fields to the constructor, and the getters return
 * them unchanged.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.content.Intent;
import android.os.Build;

public class PopOverlayPermissionConfig {
    /**
     * Set from the Builder's required argument; it has no default.
     */
    public int popName;
    public Intent settingsIntent;
    public int title;
    public int message;
    public int messageAllowPermission;
    public int positiveButtonText;
    public int negativeButtonText;
    public int requestCode;
    public OnContinueListener onContinueListener;
    public OnCancelListener onCancelListener;

    /**
     * messageAllowPermission comes before message in this parameter list, so callers of this
     * constructor must pass the two in that order.
     */
    public PopOverlayPermissionConfig(int popName,
                                      Intent settingsIntent,
                                      int title,
                                      int messageAllowPermission,
                                      int message,
                                      int positiveButtonText,
                                      int negativeButtonText,
                                      int requestCode,
                                      OnContinueListener onContinueListener,
                                      OnCancelListener onCancelListener) {
        this.popName = popName;
        this.settingsIntent = settingsIntent;
        this.title = title;
        this.message = message;
        this.messageAllowPermission = messageAllowPermission;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.requestCode = requestCode;
        this.onContinueListener = onContinueListener;
        this.onCancelListener = onCancelListener;
    }

    public int getPopName() {
        return popName;
    }

    public Intent getSettingsIntent() {
        return settingsIntent;
    }

    public int getTitle() {
        return title;
    }

    public int getMessage() {
        return message;
    }

    public int getMessageAllowPermission() {
        return messageAllowPermission;
    }

    public int getPositiveButtonText() {
        return positiveButtonText;
    }

    public int getNegativeButtonText() {
        return negativeButtonText;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public OnContinueListener getOnContinueListener() {
        return onContinueListener;
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public static class Builder {
        public int popName;
        /**
         * Has no default and stays null unless settingsIntent is called.
         */
        public Intent settingsIntent;
        public int title;
        public int message;
        public int messageAllowPermission;
        public int positiveButtonText;
        public int negativeButtonText;
        public int requestCode;
        public OnContinueListener onContinueListener;
        public OnCancelListener onCancelListener;


        public Builder(int popName) {
            // Every text field starts at a bundled default, so callers override only what they
            // need.
            this.title = R.string.bz_pop_overlay_permission_dialog_title;
            this.messageAllowPermission = R.string.bz_pop_overlay_permission_dialog_message_allow_permission;

            // Android 11 (R) and later get their own message string; earlier versions get the
            // general one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.message = R.string.bz_pop_overlay_permission_dialog_message_above11version;
            } else {
                this.message = R.string.bz_pop_overlay_permission_dialog_message;
            }

            this.positiveButtonText = R.string.bz_pop_overlay_permission_dialog_positive_button;
            this.negativeButtonText = R.string.bz_pop_overlay_permission_dialog_negative_button;
            // The request code defaults to 0 and both listeners to null until their setters run.
            this.requestCode = 0;
            this.onContinueListener = null;
            this.onCancelListener = null;

            this.popName = popName;
        }

        public Builder settingsIntent(Intent intent) {
            this.settingsIntent = intent;
            return this;
        }

        public Builder title(int titleResId) {
            this.title = titleResId;
            return this;
        }

        public Builder message(int messageResId) {
            this.message = messageResId;
            return this;
        }

        public Builder messageAllowPermission(int messageAllowPermissionResId) {
            this.messageAllowPermission = messageAllowPermissionResId;
            return this;
        }

        public Builder positiveButtonText(int positiveButtonTextResId) {
            this.positiveButtonText = positiveButtonTextResId;
            return this;
        }

        public Builder negativeButtonText(int negativeButtonTextResId) {
            this.negativeButtonText = negativeButtonTextResId;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setOnContinueListener(OnContinueListener onContinueListener) {
            this.onContinueListener = onContinueListener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public PopOverlayPermissionConfig build() {
            // Passes messageAllowPermission ahead of message to match the constructor's order.
            return new PopOverlayPermissionConfig(popName, settingsIntent, title, messageAllowPermission, message, positiveButtonText, negativeButtonText, requestCode, onContinueListener, onCancelListener);
        }
    }

    /**
     * Both callbacks are single-method interfaces, so a lambda can be handed to the builder's
     * setters.
     */
    public interface OnContinueListener {
        void onContinue();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
