/*
 * Shows a native ad from a rewarded-ad SDK as a fixed-height banner. Given an Activity, the static
 * onInit initializes the SDK and sets a user profile from the device id and the estimated age and
 * gender. load creates the inner BannerView once, keeps it hidden at 100dp high and asks its
 * loader for an ad; the loaded ad is bound to the inflated layout, which then becomes visible.
 * Loaded and clicked are reported from the ad view's impression and click events rather than from
 * the load result, while load errors report failure directly.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter;
import com.zenvitec.buzzad.benefit.presentation.media.CtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.squareup.picasso.Picasso;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.adapter.zenvitec.R;
import com.zensatia.ads.mediation.util.DeviceUtil;
import com.zensatia.ads.mediation.util.TargetEstimator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZenvitecNIAdView extends BaseAdView {
	private static final String TAG = "ZenvitecAdView";
	private BannerView m_view;
	/**
	 * Height of the banner slot in dp, which load converts to pixels for the current screen.
	 */
	private static final int HEIGHT_IN_DP	=	100;

	public ZenvitecNIAdView(Context context) {
		super(context);
	}

	private void initView(AdContext extras) {

		String id = extras.getExtraValue("id"); //Publisher key
		// Any non-null "app.test" value, even "false", sets this flag.
		boolean is_test = extras.getExtraValue("app.test") != null;

        m_view = new BannerView(getContext());

		// The banner starts hidden and becomes visible only when show binds an ad.
		m_view.setVisibility(View.GONE);
		// bind only stores this listener. BannerView forwards its impression and click events here
		// once an ad is shown, so notifyLoaded fires on impression, not on load.
		m_view.bind(id,
				new NativeAdView.OnNativeAdEventListener() {
		@Override
		public void onImpressed(NativeAdView nativeAdView, NativeAd nativeAd) {
			ZenvitecNIAdView.this.notifyLoaded();
		}

		@Override
		public void onClicked(NativeAdView nativeAdView, NativeAd nativeAd) {
			ZenvitecNIAdView.this.notifyClicked();
		}

		@Override
		public void onParticipated(NativeAdView nativeAdView, NativeAd nativeAd) {

		}

		@Override
		public void onRewardRequested(NativeAdView nativeAdView, NativeAd nativeAd) {

		}

		@Override
		public void onRewarded(NativeAdView nativeAdView, NativeAd nativeAd, RewardResult rewardResult) {

		}
	});


        setGravity(Gravity.CENTER);
    }

    public static void onInit(Context context, AdContext adctx) {

    	// Profile setup runs only for an Activity context; otherwise only the mediation tracker is
    	// enabled.
    	if(context instanceof Activity) {
			Activity activity = (Activity)context;
			Application application = activity.getApplication();
			String androidId = DeviceUtil.getAndroidId(context);
			String appKey = adctx.getExtraValue("app.id");

			BuzzAdBenefit.init(context, new BuzzAdBenefitConfig.Builder(context).build());
			// getYear counts years since 1900, so adding 1900 gives the calendar year, and the
			// estimated age is subtracted from it.
			long birthYear = (new Date().getYear() + 1900 - TargetEstimator.getAge(context));
			// Any gender other than FEMALE, including an unknown estimate, is sent as MALE.
			TargetEstimator.Gender genderData = TargetEstimator.getGender(context);
			UserProfile userProfile = new UserProfile.Builder(BuzzAdBenefit.getUserProfile()).
					userId(androidId).
					gender(genderData == TargetEstimator.Gender.FEMALE ? UserProfile.Gender.FEMALE : UserProfile.Gender.MALE).
					birthYear((int) birthYear).
					build();
			BuzzAdBenefit.setUserProfile(userProfile);
		}

		AdManager.enableMediationTracker(true);
    }

	@Override
	public void onCreated(AdContext adctx) {

	}


	@Override
	public void load(AdContext adctx) {

		// The inner view is built only on the first load, and later loads reuse it with its bound
		// key.
		if(m_view == null) {
			initView(adctx);
		}

		// Clearing, hiding and re-adding the view hides any previous ad until the new one is
		// shown.
		removeAllViews();
        m_view.setVisibility(View.GONE);
        addView(m_view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int)  DeviceUtil.pxFromDP(getContext(),HEIGHT_IN_DP)));;

        m_view.loadAd(new NativeAdLoader.OnAdLoadedListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                try {
                    // Errors while binding the ad are swallowed, so no failure is reported for
                    // them.
                    m_view.show(nativeAd);
                } catch (Exception ex) {

                }
            }

            @Override
            public void onLoadError(AdError adError) {
                // Load errors are the only failure path in this class, and they carry the SDK's
                // error text.
                ZenvitecNIAdView.this.notifyFailed(adError.toString());
            }
        });

		notifyRequest();
	}

	@Override    
	public void onDestroy() {
		if ( m_view != null ) {
			// The view is removed and dropped, so a later load builds a new one.
			ZenvitecNIAdView.this.removeView( m_view);;
			m_view.destory();
			m_view = null;
		}
    }

	@Override
	public void onPause() {
    }

	@Override
	public void onResume() {
    }

	/**
	 * Inner view that inflates the native-ad layout, holds the loader and the outside listener,
	 * and binds each loaded ad to the layout's fields.
	 */
	public class BannerView extends FrameLayout {
		private NativeAdLoader m_nativeAdLoader;
		private NativeAdView m_nativeAdView;
		private NativeAdView.OnNativeAdEventListener m_nativeAdListener;
		private NativeAd m_nativeAd;
		private CtaPresenter m_ctaPresenter;
		/**
		 * Guards show so that the forwarding listener is added to the ad view only once, however
		 * many ads are shown.
		 */
		private boolean m_eventListenerAdded;

		private Context m_context;

		public BannerView(Context context) {
			super(context);
			m_context = context;
			init(R.layout.zenvitec_ni_ad);
		}

		private void init(int layoutId) {
			// The layout is inflated without a parent so it can be added below with its own 100dp
			// layout params.
			ViewGroup parent = (ViewGroup) LayoutInflater.from(m_context).inflate(layoutId, null, false);

			m_nativeAdView = parent.findViewById(R.id.native_ad_view);

			addView(parent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) DeviceUtil.pxFromDP(m_context, 100)));;

			setClickable(true); // 클릭 가능하도록 설정한다.
		}

		public void bind(String appKey, NativeAdView.OnNativeAdEventListener listener) {
			m_nativeAdLoader = new NativeAdLoader(appKey);
			m_nativeAdListener = listener;
		}

		public void loadAd(NativeAdLoader.OnAdLoadedListener listener) {
			// bind must run first, since it creates the loader.
			m_nativeAdLoader.loadAd(listener);
		}

		public void show(NativeAd nativeAd) {
			setVisibility(View.VISIBLE);
			m_nativeAd = nativeAd;

			// Get ad information from NativeAd.ad
			Ad ad = nativeAd.getAd();

			if ( ad.getCreative() != null ) {
				ad.getCreative().getType();
			}
			// Bind within native ad view
			MediaView mediaView = m_nativeAdView.findViewById(R.id.mediaView);
			TextView titleView = m_nativeAdView.findViewById(R.id.textTitle);
			ImageView iconView = m_nativeAdView.findViewById(R.id.imageIcon);
			TextView descriptionView = m_nativeAdView.findViewById(R.id.textDescription);

			// Set CTA view and bind with CtaPresenter
			CtaView ctaView = m_nativeAdView.findViewById(R.id.ctaView);
			// The presenter is kept in a field so the click and participation events can rebind it
			// with the current ad.
			CtaPresenter ctaPresenter = m_ctaPresenter = new CtaPresenter(ctaView);
			TextView ctaTextView = m_nativeAdView.findViewById(R.id.cta);
			View contentView = m_nativeAdView.findViewById(R.id.cont);
			ctaPresenter.bind(nativeAd);

			// Binding ad data view. It's optional
			if(mediaView != null) {
				mediaView.setCreative(ad.getCreative());
			}

			if(titleView != null )
				titleView.setText(ad.getTitle());

			if(iconView != null ) {
				Picasso.get().load(ad.getIconUrl()).into(iconView);
			}

			if(descriptionView != null )
				descriptionView.setText(ad.getDescription());

			if(ctaTextView != null )
				ctaTextView.setText(ad.getCallToAction());

			// Every one of these views is registered as a click target for the ad.
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(ctaView);
			clickableViews.add(mediaView);
			clickableViews.add(titleView);
			clickableViews.add(descriptionView);
			clickableViews.add(ctaTextView);
			clickableViews.add(contentView);

			m_nativeAdView.setClickableViews(clickableViews);
			m_nativeAdView.setMediaView(mediaView);
			m_nativeAdView.setNativeAd(nativeAd);


			// The flag is read and then set, so only the first show adds the forwarding listener,
			// and later ads reach the outside listener through it.
			boolean addListener = !m_eventListenerAdded;
			m_eventListenerAdded = true;
			if (addListener) m_nativeAdView.addOnNativeAdEventListener(new NativeAdView.OnNativeAdEventListener() {

				@Override
				public void onImpressed(NativeAdView nativieAdView, NativeAd nativeAd) {
					try {
						// Each forwarded event is wrapped so that an exception in the outside
						// listener stays inside this callback.
						if (m_nativeAdListener != null)
							m_nativeAdListener.onImpressed(nativieAdView, nativeAd);
					} catch (Exception ex) {

					}
				}

				@Override
				public void onRewardRequested(NativeAdView nativieAdView, NativeAd nativeAd) {
					try {
						if (m_nativeAdListener != null)
							m_nativeAdListener.onRewardRequested(nativieAdView, nativeAd);
					} catch (Exception ex) {

					}
				}

				@Override
				public void onRewarded(NativeAdView nativieAdView, NativeAd nativeAd, RewardResult rewardResult) {
					try {
						if (m_nativeAdListener != null)
							m_nativeAdListener.onRewarded(nativieAdView, nativeAd, rewardResult);
					} catch (Exception ex) {

					}
				}

				@Override
				public void onParticipated(NativeAdView nativieAdView, NativeAd nativeAd) {
					// The CTA is rebound with the event's ad before forwarding, on participation
					// and on click alike.
					m_ctaPresenter.bind(nativeAd);
					try {
						if (m_nativeAdListener != null)
							m_nativeAdListener.onParticipated(nativieAdView, nativeAd);
					} catch (Exception ex) {

					}
				}

				@Override
				public void onClicked(NativeAdView nativieAdView, NativeAd nativeAd) {
					m_ctaPresenter.bind(nativeAd);
					try {
						if (m_nativeAdListener != null)
							m_nativeAdListener.onClicked(nativieAdView, nativeAd);
					} catch (Exception ex) {

					}
				}
			});
		}

		public void destory() {
		}
	}

}
