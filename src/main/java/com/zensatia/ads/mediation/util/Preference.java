package com.zensatia.ads.mediation.util;

import android.content.Context;

/**
 * The mediation library's stored values, e.g. "app_config_data_<appId>" holding the app's ad
 * config JSON.
 */
public class Preference {
    public static final String NAME = "ad_mediation";

    public static String getStringValue(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
