/*
 * Shows an AdPie native ad inside a banner slot. The first load creates an inner BannerView, a
 * FrameLayout holding an AdPie NativeAd bound to a custom layout, and adds it at full width and
 * 100 dp tall. Each load sets a listener on the NativeAd and starts it. When the SDK returns a
 * rendered NativeAdView, that view replaces the BannerView's children and the base loaded
 * notification follows. Clicks and failures map to the base notifications, and destroy tears down
 * both the views and the NativeAd.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.gomfactory.adpie.sdk.AdPieError;
import com.gomfactory.adpie.sdk.AdPieSDK;
import com.gomfactory.adpie.sdk.NativeAd;
import com.gomfactory.adpie.sdk.nativeads.NativeAdView;
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

public class AdpieNativeAdView extends BaseAdView {

	private final static String TAG = "AdpieNativeADView";

	private BannerView mBanner;

	public AdpieNativeAdView(Context context) {
		super(context);

	}

	private void initView(AdContext adContext) {

		String id = adContext.getExtraValue("id");

		mBanner = new BannerView(getContext(), id);
		setGravity(Gravity.CENTER);
	}

	/**
	 * The SDK is initialized only if it is not already, using the "app.id" extra.
	 */
	public static void onInit(Context context, AdContext adContext) {

		if (AdPieSDK.getInstance().isInitialized() == false) {
			String app_id = adContext.getExtraValue("app.id");
			AdPieSDK.getInstance().initialize(context, app_id);
		}
		AdManager.enableMediationTracker(true);
	}


	@Override
	public void load(AdContext adCt) {

		if (mBanner == null) {
			initView(adCt);

			// The height is a fixed 100 dp converted to pixels; the "size" extra is not read here.
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int)DeviceUtil.pxFromDP(getContext(), 100));
			addView(mBanner, lp);

		}

		mBanner.loadAd(new NativeAd.AdListener() {
			@Override
			public void onAdLoaded(NativeAdView adView) {
				// The null check covers a callback that arrives after onDestroy cleared mBanner;
				// notifyLoaded is still sent in that case.
				if (mBanner != null) {
					mBanner.show(adView);
				}
				notifyLoaded();
			}

			@Override
			public void onAdClicked() {
				notifyClicked();
			}
			@Override
			public void onAdShown() {
			}

			@Override
			public void onAdFailedToLoad(int i) {
				String msg = "onAdFailedToLoad() : " + AdPieError.getMessage(i);
				notifyFailed();
			}

		});

		// notifyRequest follows the load call and starts the base timeout.
		notifyRequest();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBanner != null) {
			// Views are removed before the NativeAd is destroyed, and mBanner is nulled so the
			// next load builds a new one.
			removeAllViews();
			mBanner.destroy();
			mBanner = null;
		}

	}
	public class BannerView extends FrameLayout {
		private final Context mContext;
		private NativeAd mNativeAd;

		public BannerView(Context context, String adId) {
			super(context);
			mContext = context;
			mNativeAd = new NativeAd(context, adId, bind());
			setClickable(true);
		}

		/**
		 * Maps the custom native layout's view ids to the icon, title, description, main media,
		 * call-to-action and opt-out slots the SDK fills.
		 */
		public NativeAdViewBinder bind() {
			return new NativeAdViewBinder.Builder(com.zensatia.ads.mediation.adapter.adpie.R.layout.adpie_native_ad) // Custom layout
					.setIconImageId(com.zensatia.ads.mediation.adapter.adpie.R.id.native_ad_icon) // Icon ImageView ID
					.setTitleId(com.zensatia.ads.mediation.adapter.adpie.R.id.native_ad_title) // Title TextView ID
					.setDescriptionId(com.zensatia.ads.mediation.adapter.adpie.R.id.native_ad_description)
					.setMainId(com.zensatia.ads.mediation.adapter.adpie.R.id.native_ad_main)
					.setCallToActionId(com.zensatia.ads.mediation.adapter.adpie.R.id.native_ad_cta)
					.setOptOutId(com.zensatia.ads.mediation.adapter.adpie.R.id.native_optout)
					.build();
		}

		public void destroy() {
			if (mNativeAd != null) {
				mNativeAd.destroy();
				mNativeAd = null;
			}

		}

		/**
		 * After destroy the NativeAd is null and this call does nothing, so no listener event
		 * follows.
		 */
		public void loadAd(com.gomfactory.adpie.sdk.NativeAd.AdListener listener) {
			if (mNativeAd != null) {
				mNativeAd.setAdListener(listener);
				mNativeAd.loadAd();
			}
		}


		/**
		 * Clears any earlier ad so each load shows only the newest one.
		 */
		public void show(NativeAdView adView) {
			removeAllViews();
			setVisibility(View.VISIBLE);
			addView(adView);
		}

	}
}
