/*
 * Unity banner adapter. onCreated initializes Unity Ads from the Activity context if the SDK is
 * not yet initialized. load installs a fresh banner listener and requests a banner for the "id"
 * placement. The listener's loaded callback attaches the SDK-supplied view as the only child.
 * UnityBanners is driven through static calls, so its banner and listener are shared by all
 * instances; resetView and onDestroy tear that state down.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

public class UnityAdView extends BaseAdView implements IUnityAdsListener {
    private static final String TAG = UnityAdView.class.getSimpleName();
    public View adView;

    public UnityAdView(Context context) {
        super(context);
    }

    public static void onInit(Context context, AdContext ctx) {
        AdManager.enableMediationTracker(true);
    }

    @Override
    public void onCreated(AdContext adctx) {
        // Because of this guard, only the view that initializes the SDK registers as
        // IUnityAdsListener; later instances get no onUnityAdsError calls.
        if (!UnityAds.isInitialized()) {
            String appId = adctx.getExtraValue("app.id");
            String test = adctx.getExtraValue("app.test");
            // getContext() must be an Activity; any other context throws ClassCastException here
            // and in load.
            UnityAds.initialize((Activity) getContext(), appId, DeviceUtil.isTrue(test));
            UnityAds.addListener(this);
        }
    }

    private void resetView(final AdContext adctx) {
        final String appId = adctx.getExtraValue("app.id");

        // Destroys the previous load's banner first; the setBannerListener call below replaces
        // whatever listener an earlier load or another instance installed.
        if (adView != null) {
            UnityBanners.destroy();
            removeView(adView);
            adView = null;
        }

        UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);

        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String s, View view) {
                // If attaching the view throws, a failure is reported instead, and return skips
                // notifyLoaded.
                try {
                    showAd(adctx, view);
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyFailed(e.toString());
                    return;
                }

                notifyLoaded();
            }

            @Override
            public void onUnityBannerUnloaded(String s) {
            }

            @Override
            public void onUnityBannerShow(String s) {
            }

            @Override
            public void onUnityBannerClick(String s) {
                notifyClicked();
            }

            @Override
            public void onUnityBannerHide(String s) {
            }

            @Override
            public void onUnityBannerError(String s) {
                Log.e(TAG, "onUnityBannerError : " + s);
                notifyFailed();
            }
        });

    }

    @Override
    public void load(AdContext ctx) {
        resetView(ctx);

        String pid = ctx.getExtraValue("id");

        // Runs after resetView, so the new listener is in place before the banner can arrive.
        UnityBanners.loadBanner((Activity) getContext(), pid);

        notifyRequest();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            removeView(adView);
            adView = null;
        }

        // Clears the static listener and removes this from the ads listeners, so a destroyed
        // wrapper gets no further SDK callbacks.
        UnityBanners.destroy();
        UnityBanners.setBannerListener(null);
        UnityAds.removeListener(this);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onUnityAdsReady(String s) {
    }

    @Override
    public void onUnityAdsStart(String s) {
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.e(TAG, "onUnityAdsError e=" + unityAdsError.toString() + ", m=" + s);

    }

    private void showAd(final AdContext ctx, View view) {
        adView = view;

        setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = null;
        // When "size" parses to a point, the view's layout params become point.x by point.y;
        // otherwise it keeps the params it came with.
        Point point = DeviceUtil.parseSize(this.getContext(), ctx.getExtraValue("size"), 1);
        if (point != null) {
            lp = new LinearLayout.LayoutParams(point.x, point.y);
        }

        if (lp != null) {
            adView.setLayoutParams(lp);
        }

        // Keeps one child at a time: any earlier child is removed before the new banner view is
        // added.
        removeAllViews();
        addView(adView);
    }
}
