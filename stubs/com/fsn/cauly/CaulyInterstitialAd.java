// Stand-in for the Cauly SDK's com.fsn.cauly.CaulyInterstitialAd: ads come from the local ad source (network "cauly", the app code).
package com.fsn.cauly;

import android.app.Activity;
import android.app.Dialog;

import stub.ads.LocalAdSource;

/**
 * requestInterstitialAd answers later on the main looper. show opens the ad full screen; closing
 * it reports onClosedInterstitialAd, a tap on it opens the click URL and reports
 * onLeaveInterstitialAd. cancel drops a pending answer and closes a shown ad.
 */
public class CaulyInterstitialAd {
    private CaulyAdInfo adInfo;
    private CaulyInterstitialAdListener listener;
    private Activity activity;
    private LocalAdSource.Answer loaded;
    private Dialog dialog;
    private boolean cancelled;

    public CaulyInterstitialAd() {
    }

    public void setAdInfo(CaulyAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setInterstialAdListener(CaulyInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void requestInterstitialAd(Activity activity) {
        this.activity = activity;
        final LocalAdSource.Answer answer = LocalAdSource.request("cauly", adInfo != null ? adInfo.appCode : null);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled || listener == null) {
                    return;
                }
                if (answer != null && answer.isAd()) {
                    loaded = answer;
                    listener.onReceiveInterstitialAd(CaulyInterstitialAd.this, true);
                } else {
                    listener.onFailedToReceiveInterstitialAd(CaulyInterstitialAd.this,
                            answer != null ? answer.errorCode : CaulyAdView.NO_FILL,
                            answer != null ? answer.errorMessage : "No filled AD");
                }
            }
        });
    }

    public void show() {
        if (loaded == null || activity == null) {
            return;
        }
        dialog = LocalAdSource.showFullScreen(activity, loaded, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLeaveInterstitialAd(CaulyInterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null && !cancelled) listener.onClosedInterstitialAd(CaulyInterstitialAd.this);
            }
        });
        loaded = null;
    }

    public void cancel() {
        cancelled = true;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
