// Stand-in for the AdPie SDK's com.gomfactory.adpie.sdk.NativeAd: native ads come from the local ad source (network "adpie", the slot id).
package com.gomfactory.adpie.sdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gomfactory.adpie.sdk.nativeads.NativeAdView;
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder;

import stub.ads.LocalAdSource;

/**
 * loadAd answers later on the main looper: the binder's layout filled with the ad (onAdLoaded,
 * then onAdShown), or onAdFailedToLoad with the entry's code (NO_FILL when the ad source has
 * nothing). Nothing is delivered after destroy.
 */
public class NativeAd {

    public interface AdListener {
        void onAdLoaded(NativeAdView adView);

        void onAdFailedToLoad(int errorCode);

        void onAdShown();

        void onAdClicked();
    }

    private final Context context;
    private final String slotId;
    private final NativeAdViewBinder binder;
    private AdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String slotId, NativeAdViewBinder binder) {
        this.context = context;
        this.slotId = slotId;
        this.binder = binder;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final LocalAdSource.Answer answer = LocalAdSource.request("adpie", slotId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (answer != null && answer.isAd()) {
                    NativeAdView adView = new NativeAdView(context);
                    View root = LayoutInflater.from(context).inflate(binder.layoutId, adView, true);
                    LocalAdSource.fillNative(root, root.findViewById(binder.titleId),
                            root.findViewById(binder.descriptionId), root.findViewById(binder.mainId), answer,
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) listener.onAdClicked();
                                }
                            });
                    listener.onAdLoaded(adView);
                    listener.onAdShown();
                } else {
                    listener.onAdFailedToLoad(answer != null ? answer.errorCode : AdPieError.NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
