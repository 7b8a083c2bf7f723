// Stand-in for the DisplayIO SDK's ad event listener that an app sets on an ad.
package ads.sdk.placement.listener;

import ads.interscroller.Ad;

public interface AdEventListener {
    void onClose(Ad ad);

    void onImpression(Ad ad);

    void onClick(Ad ad);

    void onAdClicked(Ad ad);

    void onAdShown(Ad ad);

    void onAdCompleted(Ad ad);
}
