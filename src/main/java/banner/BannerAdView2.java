/*
 * Wraps an HTML banner ad in a centered RelativeLayout that callers can place in their own layout.
 * getContainer builds the container lazily through loadBanner, which asks the AdPlacement for the
 * current ad of the stored placement id and passes it to loadAd. loadAd takes only HtmlBannerAd
 * instances, initializes one that is not started and keeps its view. loadBanner then sizes that
 * view from the ad's width and height and puts it into a new container.
 */
package banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.placement.AdPlacement;
import ads.error.AdLoadException;
import ads.interscroller.Ad;
import ads.interscroller.HtmlBannerAd;

public class BannerAdView2 {
    public RelativeLayout container;
    public View adView;
    public Context context;
    public String placementId;
    public AdPlacement adManager;
    public Ad ad;

    public BannerAdView2(Context context, AdPlacement adManager, String placementId) {
        this.context = context;
        this.placementId = placementId;
        this.adManager = adManager;
    }

    /**
     * A null ad is ignored and leaves ad and adView unchanged, while a non-banner ad throws before
     * any field changes. If initialization or getAdView fails, the error is only logged and adView
     * keeps whatever it held before.
     */
    public final void loadAd(Ad ad) throws AdLoadException {
        if (ad != null) {
            if (!(ad instanceof HtmlBannerAd)) {
                throw new AdLoadException("Cannot load ad, current ad unit is not a banner");
            } else {
                this.ad = ad;
            }
            try {
                if (!this.ad.isStarted()) {
                    this.ad.initialize(context);
                }
                adView = ((HtmlBannerAd) this.ad).getAdView();
            } catch (Exception ex) {
                Log.e(BannerAdView2.class.getSimpleName(), ex.getLocalizedMessage());
            }
        }
    }

    public void loadBanner() {
        try {
            // Any exception in the lookup chain or thrown by loadAd ends the method here with no
            // container built, so getContainer returns null and tries again on its next call.
            this.loadAd(adManager.findRequest(placementId).getProvider().getCurrentAd());
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (ad != null && adView != null) {
            int widthPx = Ad.dpToPx(ad.getAdWidth());
            int heightPx = Ad.dpToPx(ad.getAdHeight());
            RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(widthPx, heightPx);
            adViewLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            adView.setLayoutParams(adViewLayout);

            container = new RelativeLayout(context);
            RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            containerLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.setLayoutParams(containerLayout);

            // A view can have only one parent, so it is detached from any earlier parent first;
            // without this, addView throws IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            container.addView(adView);
        }
    }

    public View getContainer() {
        if (container == null) {
            this.loadBanner();
        }

        return container;
    }
}
