// Stand-in for the com.zenvitec SDK's landing request (absent): the URL a tap on an ad opens, and its ad.
package com.zenvitec.buzzad.benefit.presentation;

import com.zenvitec.buzzad.benefit.core.models.Ad;

public class LaunchInfo {
    private final String url;
    private final Ad ad;

    public LaunchInfo(String url, Ad ad) {
        this.url = url;
        this.ad = ad;
    }

    public String getUrl() {
        return url;
    }

    public android.net.Uri getUri() {
        return android.net.Uri.parse(url == null ? "" : url);
    }

    public Ad getAd() {
        return ad;
    }
}
