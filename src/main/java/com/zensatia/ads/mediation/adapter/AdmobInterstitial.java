/*
 * Loads and shows a Google Mobile Ads interstitial for the mediation layer. requestInterstitial
 * needs an Activity, which it keeps for show. It reports the request, then on load stores the ad
 * and hooks full-screen callbacks that map impression to shown and dismissal to dismissed. show
 * does nothing until an ad has loaded.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;

public class AdmobInterstitial extends BaseInterstitial {

	private InterstitialAd interstitial;
	private Activity activity;

	/**
	 * MobileAds starts only when "app.id" is set, and any exception from it is ignored.
	 */
	public static void onInit(Context context, AdContext adContext) {

		try {
			if (TextUtils.isEmpty(adContext.getExtraValue("app.id")) == false) {
				MobileAds.initialize(context);
			}
		} catch(Exception e) {
		}
		AdManager.enableMediationTracker(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (interstitial != null) {
			interstitial = null;
		}
	}

	@Override
	public void requestInterstitial(Context context, AdContext adContext) {

		// A non-Activity context fails at once, before notifyRequest, so no timeout is started.
		if (context instanceof Activity == false) {
			notifyFailed("context must be set as activity");
			return;
		}

		activity = (Activity) context;
		String id = adContext.getExtraValue("id");
		AdRequest request = new AdRequest.Builder().build();
		// notifyRequest runs before the load call, so the base timeout covers the whole SDK load.
		notifyRequest();
		InterstitialAd.load(activity, id, request, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

					@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// Code to be executed when an ad request fails.
				notifyFailed();
			}
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				// The ad is stored before the loaded message is sent, so show works once a
				// listener handles that message.
				interstitial = ad;
				notifyLoaded();
				interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

							@Override
							public void onAdDismissedFullScreenContent() {
								notifyDismissed();
							}

							@Override
							public void onAdImpression() {
								notifyShown();
							}
				});
			}
		});


	}

	@Override
	public void show() {
		if (interstitial != null) {
			interstitial.show(activity);
		}
	}

}
