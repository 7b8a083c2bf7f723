// Stand-in for the ExelBid SDK's com.onnuridmc.exelbid.common.NativeViewBinder: the app's native ad view and its views' ids.
package com.onnuridmc.exelbid.common;

import android.view.View;

public class NativeViewBinder {
    public final View adView;
    public final int mainImageId;
    public final int callToActionButtonId;
    public final int titleTextViewId;
    public final int textTextViewId;
    public final int iconImageId;
    public final int adInfoImageId;

    private NativeViewBinder(Builder builder) {
        adView = builder.adView;
        mainImageId = builder.mainImageId;
        callToActionButtonId = builder.callToActionButtonId;
        titleTextViewId = builder.titleTextViewId;
        textTextViewId = builder.textTextViewId;
        iconImageId = builder.iconImageId;
        adInfoImageId = builder.adInfoImageId;
    }

    public static class Builder {
        private final View adView;
        private int mainImageId;
        private int callToActionButtonId;
        private int titleTextViewId;
        private int textTextViewId;
        private int iconImageId;
        private int adInfoImageId;

        public Builder(View adView) {
            this.adView = adView;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder callToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public Builder titleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        public Builder textTextViewId(int id) {
            textTextViewId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder adInfoImageId(int id) {
            adInfoImageId = id;
            return this;
        }

        public NativeViewBinder build() {
            return new NativeViewBinder(this);
        }
    }
}
