// Stand-in for com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder of the com.zenvitec SDK (absent): a click URL with the app's and user's ids as query parameters.
package com.zenvitec.buzzad.benefit.core.ad;

import android.net.Uri;

public class ClickUrlBuilder {
    private final Uri.Builder builder;

    public ClickUrlBuilder(String clickUrl) {
        builder = Uri.parse(clickUrl == null ? "" : clickUrl).buildUpon();
    }

    public ClickUrlBuilder packageName(String packageName) {
        return param("package_name", packageName);
    }

    public ClickUrlBuilder unitDeviceToken(String unitDeviceToken) {
        return param("unit_device_token", unitDeviceToken);
    }

    public ClickUrlBuilder deviceId(Long deviceId) {
        return param("device_id", deviceId == null ? null : String.valueOf(deviceId));
    }

    /** A parameter without a value is left out. */
    private ClickUrlBuilder param(String key, String value) {
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
        return this;
    }

    public String build() {
        return builder.build().toString();
    }
}
