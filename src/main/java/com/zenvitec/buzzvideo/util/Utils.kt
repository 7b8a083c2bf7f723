/*
 * Stateless helpers that read device state from system services: connection type, connectivity and
 * whether the screen is interactive. getNetworkType checks the active connection first, returns
 * Wi-Fi for a Wi-Fi link, and otherwise sorts the telephony network type into 2G, 3G or 4G
 * buckets. isWifi and getNetworkTypeName build on that result, and isScreenOn(Context) hands off
 * to the PowerManager overload.
 */
package com.zenvitec.buzzvideo.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager

object Utils {
    /**
     * typeName holds a short label, but getNetworkTypeName returns the constant name instead.
     */
    enum class NetworkType(val typeName: String) {
        NETWORK_TYPE_WIFI("wifi"),
        NETWORK_TYPE_2G("2G"),
        NETWORK_TYPE_3G("3G"),
        NETWORK_TYPE_4G("4G"),
        Unknown("Unknown")
    }

    fun getNetworkType(context: Context): NetworkType {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connMgr.activeNetworkInfo
        // Without a connected active network, the result is Unknown and telephony is never
        // queried.
        if (info == null || !info.isConnected) {
            return NetworkType.Unknown
        }

        if (info.type == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_TYPE_WIFI
        }

        try {
            // A mobile type not listed here skips the when and falls through to Unknown at the
            // end.
            when (tm.networkType) {
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GPRS -> return NetworkType.NETWORK_TYPE_2G
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B -> return NetworkType.NETWORK_TYPE_3G
                TelephonyManager.NETWORK_TYPE_LTE -> return NetworkType.NETWORK_TYPE_4G
            }
        }
        catch (e: SecurityException) {
            // Reading the network type can be denied on some devices
            return NetworkType.Unknown
        }

        return NetworkType.Unknown
    }

    fun getNetworkTypeName(context: Context): String {
        // Returns the constant name, for example "NETWORK_TYPE_4G" rather than "4G".
        return getNetworkType(context).name
    }

    /**
     * Same connectivity test as the first step of getNetworkType, without classifying the link.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connMgr.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun isScreenOn(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return isScreenOn(pm)
    }

    fun isWifi(context: Context): Boolean {
        return getNetworkType(context) == NetworkType.NETWORK_TYPE_WIFI
    }

    fun isScreenOn(pm: PowerManager): Boolean {
        // isInteractive exists from API 20 (KITKAT_WATCH) on, and older releases use isScreenOn.
        return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            true -> pm.isInteractive
            else -> pm.isScreenOn
        }
    }
}
