// Stand-in for PubNative's HyBid SDK net.pubnative.lite.sdk.views.PNAdView: ad views load from the local ad source (network "pubnative", the zone id).
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;

import stub.ads.LocalAdSource;

/**
 * load answers later on the main looper: the ad's view, onAdLoaded and onAdImpression, or
 * onAdLoadFailed (a "No fill" error when the ad source has nothing). Nothing is delivered after
 * destroy.
 */
public class PNAdView extends FrameLayout {

    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed(Throwable error);

        void onAdImpression();

        void onAdClick();
    }

    private boolean destroyed;

    public PNAdView(Context context) {
        super(context);
    }

    public void load(String zoneId, final Listener listener) {
        final LocalAdSource.Answer answer = LocalAdSource.request("pubnative", zoneId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (answer != null && answer.isAd()) {
                    removeAllViews();
                    addView(LocalAdSource.createView(getContext(), answer, new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClick();
                        }
                    }));
                    listener.onAdLoaded();
                    listener.onAdImpression();
                } else {
                    listener.onAdLoadFailed(new Exception(answer != null
                            ? answer.errorCode + ": " + answer.errorMessage : "No fill"));
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
