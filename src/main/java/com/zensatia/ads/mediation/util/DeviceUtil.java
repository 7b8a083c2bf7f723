package com.zensatia.ads.mediation.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Device helpers for the adapters: ad sizes, dp to px, the last known location.
 */
public class DeviceUtil {

    /**
     * Parses a "WxH" size in dp, e.g. "320x50". With unit 1 the result is in pixels, with 0 in
     * dp. Null for an empty or malformed size.
     */
    public static Point parseSize(Context context, String size, int unit) {
        Point point = parseSize(size);
        if (point == null || unit != 1) {
            return point;
        }
        return new Point((int) pxFromDP(context, point.x), (int) pxFromDP(context, point.y));
    }

    /**
     * Parses a "WxH" size as given, e.g. "300x250"; null for an empty or malformed size.
     */
    public static Point parseSize(String size) {
        if (TextUtils.isEmpty(size)) {
            return null;
        }
        String[] parts = size.toLowerCase(Locale.US).split("x");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static float pxFromDP(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The last known location, or null without a location permission or a fix.
     */
    public static Location getLocation(Context context) {
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * "true", "yes" or "1" in any letter case.
     */
    public static boolean isTrue(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        return "true".equalsIgnoreCase(v) || "yes".equalsIgnoreCase(v) || "1".equals(v);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
