/*
 * Smaato native ad adapter that renders into its own layout. The inner BannerView inflates
 * smaato_native_ad, hides every asset view and asks NativeAd.loadAd for an ad on the "id" ad
 * space. On success the outer listener calls show. show reveals the views, lets the SDK renderer
 * fill them through the NativeAdView getters, and registers the layout root for impression and
 * click tracking. The outer class holds one BannerView, created on the first load and reused until
 * onDestroy.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.NativeAdRequest;
import com.smaato.sdk.nativead.NativeAdView;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.adapter.smaato.R;
import com.zensatia.ads.mediation.util.DeviceUtil;

public class SmaatoNativeAdView extends BaseAdView {
    private static final String TAG = "SmaatoNativeAdView";
    /**
     * Created by initView on the first load; null before that and again after onDestroy.
     */
    private BannerView m_banner;

    public SmaatoNativeAdView(Context context) {
        super(context);
    }

    private void initView(AdContext ctx) {
        String appId = ctx.getExtraValue("app.id");
        String slotId = ctx.getExtraValue("id");

        m_banner = new BannerView(getContext(), appId, slotId);
        setGravity(Gravity.CENTER);
    }

    /**
     * SDK init needs an Application taken from an Activity; any other Context skips it, but the
     * tracker is still enabled.
     */
    public static void onInit(Context context, AdContext adctx) {
        if (context instanceof Activity) {
            String appId = adctx.getExtraValue("app.id");
            SmaatoSdk.init(((Activity) context).getApplication(), appId);
        }

        AdManager.enableMediationTracker(true);
    }

    @Override
    public void onCreated(AdContext adctx) {

    }

    @Override
    public void load(AdContext adctx) {
        // reset
        removeAllViews();

        if (m_banner == null) {
            initView(adctx);
        }
        addView(m_banner);

        // A new anonymous listener is made for each load, and each one reports to this same
        // wrapper.
        m_banner.loadAd(new NativeAd.Listener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd, NativeAdRenderer renderer) {
                // Guards against a result arriving after onDestroy has nulled m_banner; in that
                // case neither show nor notifyLoaded runs.
                if (m_banner != null) {
                    m_banner.show(nativeAd, renderer);
                    notifyLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(NativeAd nativeAd, NativeAdError nativeAdError) {
                Log.e(TAG, "onAdFailedToLoad: " + nativeAdError.toString());
                notifyFailed();
            }

            @Override
            public void onAdImpressed(NativeAd nativeAd) {
            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                notifyClicked();
            }

            @Override
            public void onTtlExpired(NativeAd nativeAd) {
            }
        });

        notifyRequest();
    }

    @Override
    public void onDestroy() {
        if (m_banner != null) {
            removeView(m_banner);
            m_banner.destroy();
            m_banner = null;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * As a NativeAdView, it hands the SDK renderer the view for each asset through the getters
     * below; the rating, rich media and sponsored getters return null, so no view is supplied for
     * those.
     */
    public class BannerView extends FrameLayout implements NativeAdView {
        private Context m_context;
        private RelativeLayout m_nativeAdView;
        private ImageView m_icon;
        private ImageView m_image;
        private TextView m_title;
        private TextView m_desc;
        private Button m_install;
        private ImageView m_privacyIcon;

        private NativeAd m_nativeAd;
        private NativeAdRequest m_request;
        private String m_publisherId;
        private String m_adspaceId;

        public BannerView(final Context context, final String publisherId, final String adspaceId) {
            super(context);
            m_context = context;
            m_publisherId = publisherId;
            m_adspaceId = adspaceId;

            // The request depends only on the ad space id, so it is built once and reused for
            // every loadAd.
            m_request = NativeAdRequest.builder()
                .adSpaceId(m_adspaceId)
                        /* false: image assets are returned as Bitmaps instead of URLs */
                .shouldReturnUrlsForImageAssets(false)
                .build();

            // init must run before loadAd or show, because both use the views it looks up.
            init(R.layout.smaato_native_ad);
        }

        private void init(int layout) {
            // Inflated without a parent; the layout's root must be a RelativeLayout, since it is
            // cast and kept as m_nativeAdView.
            ViewGroup root = (ViewGroup)LayoutInflater.from(m_context).inflate(layout, null, false);
            m_nativeAdView = (RelativeLayout) root;

            m_icon = root.findViewById(R.id.na_icon);
            m_image = root.findViewById(R.id.na_image);
            m_title = root.findViewById(R.id.na_title);
            m_desc = root.findViewById(R.id.na_desc);
            m_install = root.findViewById(R.id.install);
            m_privacyIcon = root.findViewById(R.id.native_privacy_information_icon_image);

            // -1 is MATCH_PARENT for the width; the height is fixed at 100 dp converted to pixels.
            addView(root, new FrameLayout.LayoutParams(-1, (int) DeviceUtil.pxFromDP(m_context, 100)));

            setClickable(true);
        }

        public void loadAd(NativeAd.Listener listener) {
            // Everything stays hidden until show, so a pending or failed load shows nothing, and a
            // reload hides the previous ad first.
            setVisibility(View.GONE);
            m_nativeAdView.setVisibility(View.GONE);
            m_icon.setVisibility(View.GONE);
            m_image.setVisibility(View.GONE);
            m_title.setVisibility(View.GONE);
            m_desc.setVisibility(View.GONE);
            m_install.setVisibility(View.GONE);
            m_privacyIcon.setVisibility(View.GONE);

            if (DeviceUtil.getLocation(getContext()) != null) {
                SmaatoSdk.setGPSEnabled(true);
            } else {
                SmaatoSdk.setGPSEnabled(false);
            }

            NativeAd.loadAd(this, m_request, listener);
        }

        public void show(NativeAd nativeAd, NativeAdRenderer adRenderer) {
            // Visibility is restored before the renderer fills the views.
            setVisibility(View.VISIBLE);
            m_nativeAdView.setVisibility(View.VISIBLE);
            m_icon.setVisibility(View.VISIBLE);
            m_image.setVisibility(View.VISIBLE);
            m_title.setVisibility(View.VISIBLE);
            m_desc.setVisibility(View.VISIBLE);
            m_install.setVisibility(View.VISIBLE);
            m_privacyIcon.setVisibility(View.VISIBLE);

            adRenderer.renderInView(this);
            // Impression and click tracking are attached to the inflated root rather than to this
            // frame.
            adRenderer.registerForImpression(m_nativeAdView);
            adRenderer.registerForClicks(m_nativeAdView);
        }

        /**
         * Only drops the held NativeAd reference; the inflated views and the request stay in
         * place.
         */
        public void destroy() {
            if (m_nativeAd != null) {
                m_nativeAd = null;
            }
        }

        /**
         * This getter and the ones below map layout views to the SDK's asset slots; each id must
         * exist in smaato_native_ad.
         */
        @Override
        public View iconView() {
            return m_icon;
        }

        @Override
        public View mediaView() {
            return m_image;
        }

        @Override
        public TextView textView() {
            return m_desc;
        }

        @Override
        public View ratingView() {
            return null;
        }

        @Override
        public TextView titleView() {
            return m_title;
        }

        @Override
        public TextView ctaView() {
            return m_install;
        }

        @Override
        public View richMediaView() {
            return null;
        }

        @Override
        public TextView sponsoredView() {
            return null;
        }

        @Override
        public View privacyView() {
            return m_privacyIcon;
        }
    }
}
