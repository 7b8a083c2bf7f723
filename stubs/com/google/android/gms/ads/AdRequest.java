// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (play-services-ads).
package com.google.android.gms.ads;

import android.location.Location;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder setLocation(Location location) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
