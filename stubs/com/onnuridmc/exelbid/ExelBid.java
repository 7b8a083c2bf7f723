// Stand-in for the Onnuri DMC ExelBid SDK's com.onnuridmc.exelbid.ExelBid: settings are only recorded.
package com.onnuridmc.exelbid;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class ExelBid {
    private ExelBid() {
    }

    public static void setAppKey(Context context, String appKey) {
        Log.d("ExelBid", "setAppKey " + appKey);
    }

    public static void setTargetBrowserList(Context context, ArrayList<String> packageNames) {
        Log.d("ExelBid", "setTargetBrowserList " + packageNames);
    }
}
