// Stand-in for the MoPub SDK's com.mopub.nativeads.AdapterHelper: builds the view of a loaded native ad.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    /**
     * The binder's layout (or convertView) with the ad rendered into it.
     */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
        nativeAd.render(view, viewBinder);
        return view;
    }
}
