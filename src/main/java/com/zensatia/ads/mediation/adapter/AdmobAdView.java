/*
 * Wraps a Google Mobile Ads banner as a mediation banner adapter. The first load builds the AdView
 * from the AdContext extras: "type" picks the ad size, "id" the ad unit, and "size" the layout
 * size unless the banner is adaptive. The view is then centred in this layout. Each load adds the
 * device location to the shared request builder, starts the request and calls notifyRequest so the
 * base timeout runs. SDK callbacks map to base clicked, failed and loaded notifications, and
 * lifecycle calls reach the view only while it exists.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

public class AdmobAdView extends BaseAdView {

	/**
	 * Created once in the constructor and reused, so each load builds a new request from the same
	 * builder with the latest location.
	 */
	private AdRequest.Builder request;
	private com.google.android.gms.ads.AdView adView;

	public AdmobAdView(Context context) {
		super(context);
		request = new AdRequest.Builder();
	}

	/**
	 * MobileAds is initialized only when an "app.id" extra is present. Any exception it throws is
	 * ignored, and the tracker is enabled either way.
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

	public void initView(AdContext adCt) {
		String id = adCt.getExtraValue("id");
		String type = adCt.getExtraValue("type");

		boolean isAdaptive = false;

		adView = new com.google.android.gms.ads.AdView(getContext());
		// An empty or unrecognized type falls back to the standard banner size.
		if (TextUtils.isEmpty(type)) {
			adView.setAdSize(AdSize.BANNER);
		} else {
			if ("LARGE_BANNER".equals(type)) {
				adView.setAdSize(AdSize.LARGE_BANNER);
			} else if ("FULL_BANNER".equals(type)) {
				adView.setAdSize(AdSize.FULL_BANNER);
			} else if ("SMART_BANNER".equals(type)) {
				adView.setAdSize(AdSize.SMART_BANNER);
			} else if ("MEDIUM_RECTANGLE".equals(type)) {
				adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
			} else if ("ADAPTIVE_BANNER".equals(type)) {
				Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics ();
				display.getMetrics(outMetrics);

				// The adaptive width is the screen width in dp: 1080 px at density 2.75 gives
				// about 392.7 dp, which the cast truncates to 392.
				float density  = outMetrics.density;
				float dpWidth  = outMetrics.widthPixels / density;
				AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), (int) dpWidth);
				adView.setAdSize(adSize);
				isAdaptive = true;
			} else {
				adView.setAdSize(AdSize.BANNER);
			}
		}
		adView.setAdUnitId(id);

		adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClicked() {
				notifyClicked();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				notifyFailed();
			}

			@Override
			public void onAdImpression() {
				super.onAdImpression();
			}

			@Override
			public void onAdLoaded() {
				notifyLoaded();
			}

		});

		LayoutParams bannerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LayoutParams lp = null;
		// An adaptive banner sets its own height, so it always fills the width and wraps its
		// height, and the "size" extra is ignored.
		if (isAdaptive) {
			lp = bannerLp;
		} else {
			Point size = DeviceUtil.parseSize(getContext(), adCt.getExtraValue("size"), 1);
			if (size != null) {
				lp = new LayoutParams(size.x, size.y);
			} else {
				lp = bannerLp;
			}
		}
		adView.setLayoutParams(lp);
		adView.setVisibility(VISIBLE);

        setGravity(Gravity.CENTER);
		addView(adView);
	}


	@Override
	public void load(AdContext adCt) {


		// Only the first AdContext configures the view; later loads reuse its size and unit id.
		if (adView == null) {
			initView(adCt);
		}

		request.setLocation(DeviceUtil.getLocation(getContext()));

		adView.loadAd(request.build());

		notifyRequest();

	}




	@Override
	public void onDestroy() {
		if (adView != null) {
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
