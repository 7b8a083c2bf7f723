// Stand-in for Unity Ads 3.x's com.unity3d.services.banners.UnityBanners: banners come from the local ad source (network "unity", the placement id).
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

import com.unity3d.services.banners.view.BannerPosition;

import stub.ads.LocalAdSource;

/**
 * One banner at a time. loadBanner answers later on the main looper: onUnityBannerLoaded with the
 * ad's view, or onUnityBannerError (a "No fill" message when the ad source has nothing). destroy
 * drops the banner and any answer still pending.
 */
public class UnityBanners {
    private static IUnityBannerListener bannerListener;
    private static BannerPosition bannerPosition = BannerPosition.NONE;
    private static int generation;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        bannerListener = listener;
    }

    public static void setBannerPosition(BannerPosition position) {
        bannerPosition = position;
    }

    public static void loadBanner(final Activity activity, final String placementId) {
        final LocalAdSource.Answer answer = LocalAdSource.request("unity", placementId);
        final int requested = ++generation;
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                final IUnityBannerListener listener = bannerListener;
                if (requested != generation || listener == null) {
                    return;
                }
                if (answer != null && answer.isAd()) {
                    View view = LocalAdSource.createView(activity, answer, new Runnable() {
                        @Override
                        public void run() {
                            listener.onUnityBannerClick(placementId);
                        }
                    });
                    listener.onUnityBannerLoaded(placementId, view);
                    listener.onUnityBannerShow(placementId);
                } else {
                    listener.onUnityBannerError(answer != null ? answer.errorMessage : "No fill for " + placementId);
                }
            }
        });
    }

    public static void destroy() {
        generation++;
    }
}
