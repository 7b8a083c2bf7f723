// Stand-in for the MoPub SDK's com.mopub.nativeads.ViewBinder: the app's layout for a native ad and its views' ids.
package com.mopub.nativeads;

public class ViewBinder {
    public final int layoutId;
    public final int mainImageId;
    public final int iconImageId;
    public final int titleId;
    public final int textId;
    public final int callToActionId;
    public final int privacyInformationIconImageId;

    private ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        mainImageId = builder.mainImageId;
        iconImageId = builder.iconImageId;
        titleId = builder.titleId;
        textId = builder.textId;
        callToActionId = builder.callToActionId;
        privacyInformationIconImageId = builder.privacyInformationIconImageId;
    }

    public static final class Builder {
        private final int layoutId;
        private int mainImageId;
        private int iconImageId;
        private int titleId;
        private int textId;
        private int callToActionId;
        private int privacyInformationIconImageId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            privacyInformationIconImageId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
