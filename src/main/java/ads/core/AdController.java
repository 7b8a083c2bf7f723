/*
 * Contract a view layer uses to load ads and to forward clicks and impressions.
 */
package ads.core;

import ads.model.DisplayableAd;

/**
 * 広告の読み込み、クリック、インプレッションを扱うコントローラー
 */
public interface AdController {
    void handleClick(DisplayableAd ad);
    void handleImpression(DisplayableAd ad);
    void setAdListener(AdEventListener listener);
    void loadAd();
}
