/*
 * Wraps a Kakao AdFit banner as a mediation banner adapter. Before loading, load applies two gates
 * read from the AdContext extras: an app version block and a random show rate. If either gate
 * rejects, it reports "Not allowed version" or "Skipped by showrate" through the base failure
 * path. Otherwise the AdFit view is built once on the first load, its listener events are
 * forwarded as base clicked, failed and loaded notifications, and notifyRequest starts the base
 * timeout. Pause, resume and destroy reach the view only while it exists.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

public class AdfitAdView extends BaseAdView {

	private static final String TAG = AdfitAdView.class.getSimpleName();
	private com.kakao.adfit.ads.ba.BannerAdView adView;

	public AdfitAdView(Context context) {
		super(context);
	}

	/**
	 * A missing or empty "showrate" always shows the ad. Otherwise the ad shows when
	 * Math.random(), which lies in [0, 1), is below the parsed value, so "0.3" passes about 30% of
	 * calls, "1" passes every call and "0" none. A value that does not parse as a double skips the
	 * ad.
	 */
	private boolean checkShowRate(AdContext adCt) {

		String showrateStr = adCt.getExtraValue("showrate");
		if (TextUtils.isEmpty(showrateStr)) {
			return true;
		}
		try {
			double showrate = Double.parseDouble(showrateStr);
			double rate = Math.random();

			if (rate < showrate)
				return true;
		} catch(Exception e) {
		}

		return false;
	}

	/**
	 * Returns false, blocking the ad, when the installed versionCode is at or above
	 * "block_version": with block_version 120, version 119 passes and 120 is blocked. An empty
	 * value allows any version, while a non-integer value or a failed package lookup blocks.
	 */
	private boolean checkVersionValidity(AdContext adContext) {

		String blockVersion = adContext.getExtraValue("block_version");
		if (TextUtils.isEmpty(blockVersion)) {
			return true;
		}
		try {
			Context context = getContext();
			int validVersion = Integer.parseInt(blockVersion) ;

			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			int appVersionCode = packageInfo.versionCode;
			if (appVersionCode >= validVersion) {
				return false;
			}

		} catch(Exception e) {
			return false;
		}

		return true;
	}
	public static void onInit(Context context, AdContext adContext) {
		AdManager.enableMediationTracker(true);
	}

	public void initView(AdContext adContext) {

		adView = new com.kakao.adfit.ads.ba.BannerAdView(getContext());

		if (Build.VERSION.SDK_INT == 19) {
			// Software rendering on API 19.
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		LayoutParams bannerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Without a parsable "size" extra the banner fills the width and wraps its height.
		Point size = DeviceUtil.parseSize(getContext(), adContext.getExtraValue("size"), 1);
		LayoutParams lp = null;
		if (size != null) {
			lp = new LayoutParams(size.x, size.y);
		} else {
			lp = bannerLp;
		}
		adView.setLayoutParams(lp);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdClicked() {
				notifyClicked();
			}

			@Override
			public void onAdFailed(int errorCode) {
				notifyFailed();
			}

			@Override
			public void onAdLoaded() {
				notifyLoaded();
			}
		});
		adView.setClientId(adContext.getExtraValue("id"));
		adView.setVisibility(VISIBLE);
		this.addView(adView);

	}

	@Override
	public void load(AdContext adCt) {

		if (checkVersionValidity(adCt) == false) {
			notifyFailed("Not allowed version");
		} else {
			if (checkShowRate(adCt) == false) {
				notifyFailed("Skipped by showrate");
			} else {
				// The view is created only on the first load, so later loads keep the first
				// AdContext's size and client id.
				if (adView == null) {
					initView(adCt);
				}
				adView.loadAd();
				notifyRequest();
			}
		}
	}



	@Override
	public void onDestroy() {
		if (adView != null) {
			// Destroying, removing and nulling the view lets a later load build a fresh one.
			adView.destroy();
			this.removeView(adView);
			adView = null;
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
	}



	@Override
	public void onResume() {
		if (adView != null) {
			adView.resume();
		}
	}


}
