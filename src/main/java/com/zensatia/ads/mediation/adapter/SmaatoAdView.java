/*
 * Smaato banner adapter. onInit starts the SDK when given an Activity. load picks the slot id,
 * builds or reuses a BannerView, sizes it, and requests either a 320x50 or a 300x250 ad; SDK
 * events map to notifyLoaded, notifyFailed and notifyClicked. m_lastActiveState records which
 * state the current BannerView was built for, so a change in the context's active action state
 * forces a rebuild with the other slot id.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

public class SmaatoAdView extends BaseAdView {
    private static final String TAG = "SmaatoAdView";
    public BannerView adView;
    private String slotId;
    /**
     * Starts false, so the first load made in active state with an "activeId" extra counts as a
     * state change.
     */
    private boolean m_lastActiveState = false;

    public SmaatoAdView(Context context) {
        super(context);
    }

    private void initView(AdContext ctx) {
        // The "id" extra is the default slot; it is replaced by "activeId" only when that extra is
        // non-empty and the context is in active action state.
        slotId = ctx.getExtraValue("id");
        String activeId = ctx.getExtraValue("activeId");
        if (!TextUtils.isEmpty(activeId)) {
            if (ctx.isInActiveActionState()) {
                slotId = activeId;
            }
        }

        adView = new BannerView(getContext());
        adView.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(BannerView bannerView) {
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(BannerView bannerView, BannerError bannerError) {
                notifyFailed();
            }

            @Override
            public void onAdImpression(BannerView bannerView) {
            }

            @Override
            public void onAdClicked(BannerView bannerView) {
                notifyClicked();
            }

            @Override
            public void onAdTTLExpired(BannerView bannerView) {
            }
        });
    }

    public static void onInit(Context context, AdContext ctx) {
        // SDK init needs an Application, taken from the Activity; with any other Context no init
        // happens here, but the mediation tracker is still enabled.
        if (context instanceof Activity) {
            String appId = ctx.getExtraValue("app.id");
            SmaatoSdk.init(((Activity) context).getApplication(), appId);
        }

        AdManager.enableMediationTracker(true);
    }

    @Override
    public void load(AdContext ctx) {
        String activeId = ctx.getExtraValue("activeId");
        String type = ctx.getExtraValue("type");

        // rebuild the banner when the active action state changes
        if (!TextUtils.isEmpty(activeId)) {
            // Compared only when "activeId" is set; without it, the view built on the first load
            // is reused for every later load.
            if (ctx.isInActiveActionState() != m_lastActiveState) {
                m_lastActiveState = ctx.isInActiveActionState();
                if (adView != null) {
                    adView.destroy();
                    removeView(adView);
                    adView = null;
                }
            }
        }

        // Also covers the first load and any load after onDestroy.
        if (adView == null) {
            initView(ctx);
        }

        // reset
        removeAllViews();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                (int) DeviceUtil.pxFromDP(getContext(), 320),
                (int) DeviceUtil.pxFromDP(getContext(), 50));

        // A "size" extra that parses to a point overrides the 320x50 dp default layout; when
        // parseSize yields null, the default stays.
        Point point = DeviceUtil.parseSize(this.getContext(), ctx.getExtraValue("size"), 1);
        if (point != null) {
            lp = new LinearLayout.LayoutParams(point.x, point.y);
        }

        addView(adView, lp);
        setGravity(Gravity.CENTER);

        // GPS use in the SDK follows whether a device location is currently available, checked
        // again on every load.
        if (DeviceUtil.getLocation(getContext()) != null) {
            SmaatoSdk.setGPSEnabled(true);

        } else {
            SmaatoSdk.setGPSEnabled(false);
        }

        BannerAdSize adSize = BannerAdSize.XX_LARGE_320x50;
        // A missing or different "type" gives the 320x50 ad size; this choice is independent of
        // the layout size set above.
        if (!TextUtils.isEmpty(type) && "MEDIUM_RECTANGLE".equals(type)) {
            adSize = BannerAdSize.MEDIUM_RECTANGLE_300x250;
        }

        adView.loadAd(slotId, adSize);

        notifyRequest();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            removeView(adView);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
