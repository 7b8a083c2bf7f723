/*
 * Holds the colors and logos for the push register and unregister dialogs and is built through
 * Builder. Null colors and the default logo mean "not set": BuzzAdPush then falls back to the
 * theme's primary color and the theme's reward icon.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import com.zenvitec.buzzad.benefit.notification.R;

import java.io.Serializable;

/**
 * 푸시 알림 등록/해제 팝업 설정을 위한 객체
 */
public class PushDialogConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String TAG = PushDialogConfig.class.getSimpleName();

    /**
     * The dialogs compare against this value to decide whether a custom logo was given.
     */
    public static final int defaultImageRegisterLogo = R.drawable.benefit_notiplus_dialog_image_background;

    /**
     * Color resource ids, resolved through ContextCompat.getColor; null means the theme primary
     * color is used instead.
     */
    private final Integer colorConfirm;
    private final Integer colorCancel;
    private final int imageRegisterLogo;
    private final int imageUnregisterLogo;

    public Integer getColorCancel() {
        return colorCancel;
    }

    public Integer getColorConfirm() {
        return colorConfirm;
    }

    public int getImageRegisterLogo() {
        return imageRegisterLogo;
    }

    public int getImageUnregisterLogo() {
        return imageUnregisterLogo;
    }

    public PushDialogConfig(Integer colorConfirm, Integer colorCancel, int imageRegisterLogo, int imageUnregisterLogo) {
        this.colorConfirm = colorConfirm;
        this.colorCancel = colorCancel;
        this.imageRegisterLogo = imageRegisterLogo;
        this.imageUnregisterLogo = imageUnregisterLogo;
    }

    public static class Builder {
        public Integer colorConfirm;
        public Integer colorCancel;
        public int imageRegisterLogo;
        public int imageUnregisterLogo;

        public Builder() {
            this.colorConfirm = null;
            this.colorCancel = null;
            this.imageRegisterLogo = PushDialogConfig.defaultImageRegisterLogo;
            // The unregister logo copies the register logo's value now, not at build time: calling
            // imageRegisterLogo(x) alone leaves the unregister logo at the default, so only the
            // register dialog shows x.
            this.imageUnregisterLogo = this.imageRegisterLogo;
        }

        /**
         * Push Dialog 확인 버튼과 체크박스의 activate 상태 color
         */
        public Builder colorConfirm(Integer color) {
            this.colorConfirm = color;
            return this;
        }

        /**
         * Push Dialog 취소 버튼의 activate 상태 글씨 color
         */
        public Builder colorCancel(Integer color) {
            this.colorCancel = color;
            return this;
        }

        /**
         * Push Dialog 등록시 노출할 로고 drawable
         */
        public Builder imageRegisterLogo(int imageRegisterLogo) {
            this.imageRegisterLogo = imageRegisterLogo;
            return this;
        }

        public Builder imageUnregisterLogo(int imageUnregisterLogo) {
            this.imageUnregisterLogo = imageUnregisterLogo;
            return this;
        }

        public PushDialogConfig build() {
            return new PushDialogConfig(colorConfirm, colorCancel, imageRegisterLogo, imageUnregisterLogo);
        }
    }

}
