/*
 * Bridges a full-screen SDK interstitial to the mediation base class. requestInterstitial builds
 * the ad from the "id" extra, cancels any earlier ad, wires the SDK listener to the loaded, failed
 * and dismissed notifications, reports the request and then starts loading. show displays the ad
 * once one exists. onDestroy cancels and drops the ad, while pause and resume only defer to the
 * base class.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Activity;
import android.content.Context;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;

public class CaulyInterstitial extends BaseInterstitial {

    private CaulyInterstitialAd interstitial;


    public static void onInit(Context context, AdContext extras) {
        AdManager.enableMediationTracker(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if ( interstitial != null ) {
            interstitial.cancel();
            interstitial = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void requestInterstitial(Context context, AdContext extras){


        String appCode = extras.getExtraValue("id");
        CaulyAdInfo adInfo = new CaulyAdInfoBuilder(appCode)
                .build();
        // The earlier ad is cancelled before the field is overwritten, because afterwards nothing
        // holds it to cancel.
        if ( interstitial != null ) {
            interstitial.cancel();
        }
        interstitial = new CaulyInterstitialAd();
        interstitial.setAdInfo(adInfo);
        interstitial.setInterstialAdListener(new CaulyInterstitialAdListener() {
            // A receive call with a false flag counts as a failure, so only a true flag reports
            // loaded.
            @Override
            public void onReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, boolean  b) {
                // Interstitial 광고를 수신한 시점 호출
                if(b)
                    notifyLoaded();
                else
                    notifyFailed();

            }

            @Override
            public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd,
                    int errorCode, String errorMsg) {
                // Interstitial 광고 수신에 실패한 시점 호출
                notifyFailed();
            }

            @Override
            public void onClosedInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                // Interstitial 광고가 닫힌 시점 호출
                notifyDismissed();
            }

            // Leaving the ad is reported as a dismissal, the same as closing it.
            @Override
            public void onLeaveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                notifyDismissed();

            }
        });

        notifyRequest();
        // The cast requires the caller to pass an Activity, since any other Context throws
        // ClassCastException here.
        interstitial.requestInterstitialAd((Activity) context);
    }

    @Override
    public void show() {
        if ( interstitial != null) {
            interstitial.show();
        }
    }

}
