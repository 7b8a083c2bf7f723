/*
 * Shows an ExelBidNative ad, inflated from the onnuri_native_ad layout, inside a BaseAdView.
 * onCreated registers the app key and a list of browser packages with ExelBid. The first load
 * builds the hidden layout and the ExelBidNative with its listener, and every load re-adds the
 * layout and calls loadAd. On success the listener binds the layout's views and shows the ad;
 * failures and clicks go to the notify callbacks.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.onnuridmc.exelbid.ExelBid;
import com.onnuridmc.exelbid.ExelBidNative;
import com.onnuridmc.exelbid.common.ExelBidError;
import com.onnuridmc.exelbid.common.NativeAsset;
import com.onnuridmc.exelbid.common.NativeViewBinder;
import com.onnuridmc.exelbid.common.OnAdNativeListener;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.adapter.onnuri.R;

import java.util.ArrayList;

public class OnnuriAdView extends BaseAdView {
	private RelativeLayout adView;
	private ExelBidNative exelBidNative;




	public OnnuriAdView(Context context) {
		super(context);
	}

	/**
	 * Converts dp to pixels with the display density, truncating; for example, 100 dp at density
	 * 3.0 gives 300 px.
	 */
	private int getPixels(int dipValue){
		Resources r = getResources();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dipValue, r.getDisplayMetrics());
		return px;
	}

	private void initView(AdContext adContext) {
		final String ad_id = adContext.getExtraValue("id");
		final String is_test = adContext.getExtraValue("app.test");

		// Inflated without a parent and kept hidden until onLoaded makes it visible.
		adView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.onnuri_native_ad, null, false);
		adView.setVisibility(View.GONE);
		// Full width and 100 dp tall, which is 200 px at density 2.0.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				getPixels(100));
		adView.setLayoutParams(params);

		exelBidNative = new ExelBidNative(getContext(), ad_id, new OnAdNativeListener() {
 			@Override
			public void onLoaded() {
 				// Both fields are null after onDestroy, so a result arriving afterwards reports
 				// failure instead of binding views.
 				if(exelBidNative != null && adView != null) {
					adView.setVisibility(View.VISIBLE);
					NativeViewBinder viewBinder = new NativeViewBinder.Builder(adView)
							.mainImageId(R.id.na_image)
							.callToActionButtonId(R.id.install)
							.titleTextViewId(R.id.na_title)
							.textTextViewId(R.id.na_desc)
							.iconImageId(R.id.na_icon)
							.adInfoImageId(R.id.native_privacy_information_icon_image)
							.build();
					exelBidNative.setNativeViewBinder(viewBinder);
					exelBidNative.show();
 					notifyLoaded();
				}else {
					notifyFailed();
				}
			}
			
			@Override
			public void onShow() {
			}
			
			@Override
			public void onFailed(ExelBidError exelBidError) {
				notifyFailed();
			}

			@Override
			public void onClick() {
				notifyClicked();
			}

		});
		// All five assets are marked required for the request.
		NativeAsset assets[] = {
				NativeAsset.TITLE,
				NativeAsset.CTATEXT,
				NativeAsset.ICON,
				NativeAsset.MAINIMAGE,
				NativeAsset.DESC

		};
		exelBidNative.setRequiredAsset(assets);
		// Test mode is turned on only when app.test is exactly "true".
		if("true".equals(is_test)){
			exelBidNative.setTestMode(true);
		}

		setGravity(Gravity.CENTER);
	}

	@Override
    public void onCreated(AdContext adContext) {
	    try {
	        String app_id = adContext.getExtraValue("app.id");
            ArrayList<String> targetList = new ArrayList<String>();

            //예시 : Import할 브라우저의 패키지명 설정
            targetList.add("com.sec.android.app.sbrowser");
            targetList.add("com.android.chrome");
            //초기화
            ExelBid.setAppKey(getContext(), app_id);
            ExelBid.setTargetBrowserList(getContext(), targetList);
        } catch (Exception e) {
	        e.printStackTrace();
        }
    }

	public static void onInit(Context context, AdContext adContext) {
		AdManager.enableMediationTracker(true);
	}

	@Override
	public void load(AdContext adContext) {

		// The layout and ExelBidNative are created once and reused by later loads until onDestroy
		// clears them.
		if(adView == null) {
			initView(adContext);
		}
		// addView throws if adView still has a parent, so every child is removed before it is
		// added again.
		removeAllViews();

		addView(adView);
		exelBidNative.loadAd();

		notifyRequest();
	}
	
	@Override
	public void onDestroy() {
		// Detaches and drops both references; the next load then rebuilds them through initView.
		if(adView != null) {
			removeView(adView);
			adView = null;
		}
		if(exelBidNative != null) {
			exelBidNative = null;
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}



}
