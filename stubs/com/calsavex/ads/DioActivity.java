// Stand-in for the DisplayIO SDK's ad activity: follows a click ("cmd" redirect) or shows a full-screen ad ("cmd" show) of a placement's request.
package com.calsavex.ads;

import android.os.Bundle;
import android.util.Log;

import ad.html.HtmlAd;
import ads.interscroller.Ad;
import ads.placement.AdLogger;

/**
 * Extras: "cmd" "redirect" with "clk" (and "appId", "cpnId" for an app) opens the click and
 * finishes; "cmd" "show" with "placement" and "request" shows that request's current ad here.
 */
public class DioActivity extends DioGenericActivity {
    private Ad ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cmd = getIntent().getStringExtra("cmd");
        if ("redirect".equals(cmd)) {
            String appId = getIntent().getStringExtra("appId");
            if (appId != null) {
                g(getIntent().getStringExtra("clk"), appId, getIntent().getStringExtra("cpnId"));
            } else {
                c(getIntent().getStringExtra("clk"));
            }
            finish();
        } else if ("show".equals(cmd)) {
            try {
                ad = AdLogger.getInstance().getPlacement(getIntent().getStringExtra("placement"))
                        .findRequest(getIntent().getStringExtra("request")).getProvider().getCurrentAd();
                if (ad instanceof HtmlAd) {
                    ad.initialize(this);
                    ((HtmlAd) ad).configureWebView(this);
                }
                ad.show(this);
            } catch (Exception e) {
                Log.e("DioActivity", "Cannot show ad: " + e);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ad != null) {
            ad.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (ad != null) {
            ad.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ad != null) {
            ad.onTeardown();
        }
        super.onDestroy();
    }
}
