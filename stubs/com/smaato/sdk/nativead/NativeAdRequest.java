// Stand-in for the Smaato SDK's com.smaato.sdk.nativead.NativeAdRequest.
package com.smaato.sdk.nativead;

public class NativeAdRequest {
    final String adSpaceId;

    private NativeAdRequest(Builder builder) {
        adSpaceId = builder.adSpaceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String adSpaceId;

        public Builder adSpaceId(String adSpaceId) {
            this.adSpaceId = adSpaceId;
            return this;
        }

        public Builder shouldReturnUrlsForImageAssets(boolean returnUrls) {
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
