/*
 * Shows a MoPub native ad inside a BaseAdView through the inner BannerView. onCreated initializes
 * the SDK with the id extra. Each load destroys the previous BannerView, builds a new one for that
 * id, adds it and requests an ad. The network listener shows the loaded ad and reports loaded,
 * clicked or failed. BannerView owns the MoPubNative request, binds the mopub_native_ad layout and
 * inflates the ad into itself at 100 dp high.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.adapter.mopub.R;
import com.zensatia.ads.mediation.util.DeviceUtil;

import java.util.EnumSet;

public class MopubNativeAdView extends BaseAdView {
    private static final String TAG = "MopubNativeAdView";

	private BannerView m_banner;


	public MopubNativeAdView(Context context) {
		super(context);
	}

	/**
	 * Converts dp to pixels with the display density and truncates the result; for example, 100 dp
	 * at density 2.0 gives 200 px.
	 */
	private int getPixels(int dipValue){
		Resources r = getResources();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dipValue, r.getDisplayMetrics()); 
		return px; 
	}   

	/**
	 * Only the id extra reaches the new BannerView, as its ad unit, and the content is then
	 * centered.
	 */
	private void initView(AdContext adContext) {
	    final String app_id = adContext.getExtraValue("app.id");
		final String is_test = adContext.getExtraValue("app.test");

		final String ad_id = adContext.getExtraValue("id");
		m_banner = new BannerView(getContext(), ad_id);
		setGravity(Gravity.CENTER);
	}

	@Override
    public void onCreated(AdContext adContext) {
	    try {
	        // The id extra is passed as the app id for SDK initialization, and the same value
	        // later serves as the ad unit in initView.
	        MopubAdapterConfiguration.initializeSdk(getContext(), adContext.getExtraValue("id"));
        } catch (Exception e) {
	        e.printStackTrace();
        }
    }

	public static void onInit(Context context, AdContext adContext) {
		AdManager.enableMediationTracker(true);
	}

	@Override
	public void load(AdContext adContext) {
		// Every load starts over: the old request is destroyed and all child views are removed
		// before a new BannerView is built.
		if(m_banner != null) m_banner.destory();
		removeAllViews();

		initView(adContext);

		addView(m_banner);

		m_banner.loadAd(new MoPubNative.MoPubNativeNetworkListener() {
			@Override
			public void onNativeLoad(NativeAd nativeAd) {
				// m_banner is null once onDestroy has run, so an ad arriving after that reports
				// failure instead of being shown.
				if(m_banner != null) {
					notifyLoaded();
					// notifyLoaded is sent before the ad view is inflated and added.
					m_banner.show(nativeAd);

					// event listener 추가시
					nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
						@Override
						public void onImpression(View view) {
						}

						@Override
						public void onClick(View view) {
							notifyClicked();
						}

					});
				}else {
					notifyFailed();
				}
			}

			@Override
			public void onNativeFail(NativeErrorCode error) {
				Log.e(TAG, "onNativeFail : " + error.toString());

				notifyFailed();
			}
		});

		notifyRequest();
	}


	/**
	 * Hidden container that owns one MoPubNative request and holds the inflated ad view.
	 */
	public class BannerView extends FrameLayout {
		private MoPubNative m_nativeAd;
		private View m_nativeAdView;
		private Context m_context;
		private String m_adspaceId;
		private int m_layout;

		public BannerView(Context context, String adspaceId) {
			super(context);
			m_context = context;
			m_adspaceId = adspaceId;

			init();
		}

		private void init() {
			setClickable(true);
		}

		/**
		 * Builds a new binder on each call; both loadAd and show use it, and every id must exist
		 * in mopub_native_ad.
		 */
		public ViewBinder bind() {
			return new 
					ViewBinder.Builder(R.layout.mopub_native_ad)
					.mainImageId(R.id.na_image)
					.iconImageId(R.id.na_icon)
					.titleId(R.id.na_title)
					.textId(R.id.na_desc)
					.callToActionId(R.id.install)
					.privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
					.build();
		}

		public void destory() {
			if(m_nativeAd != null) m_nativeAd.destroy();
		}

		public void loadAd(MoPubNative.MoPubNativeNetworkListener listener) {
			// Hidden with GONE until show runs, so a failed load takes up no space in the layout.
			setVisibility(View.GONE);
			m_nativeAd = new MoPubNative(getContext(), m_adspaceId, listener);

			MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(bind());
			m_nativeAd.registerAdRenderer(renderer);

			// Asks for title, text, call-to-action, main image and icon assets.
			EnumSet<RequestParameters.NativeAdAsset> set = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
					RequestParameters.NativeAdAsset.TEXT,
					RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
					RequestParameters.NativeAdAsset.MAIN_IMAGE,RequestParameters.NativeAdAsset.ICON_IMAGE);

			RequestParameters rp = new RequestParameters.Builder().desiredAssets(set).build();
			m_nativeAd.makeRequest(rp);
		}

		public void show(NativeAd nativeAd) {

			setVisibility(View.VISIBLE);

			ViewBinder vb = bind();
			AdapterHelper ad = new AdapterHelper(m_context, 0, 3);
			m_nativeAdView = ad.getAdView(null , this, nativeAd, vb);
			// The ad is 100 dp tall and as wide as the parent.
			int h = (int) DeviceUtil.pxFromDP(m_context, 100);
			addView(m_nativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h));

		}
	}

	@Override
	public void onDestroy() {
		// Removes, destroys and clears the banner, so a callback arriving later sees null and
		// reports failure.
		if(m_banner != null) {
			removeView(m_banner);
			m_banner.destory();
			m_banner = null;
		}
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

}
