/*
 * Callbacks for clicks, which carry the redirect URL, and for load success or failure.
 */
package ads.core;

import java.util.List;

import ads.model.DisplayableAd;

/**
 * 広告のクリックや読み込み結果を受け取るlistener。
 */
public interface AdEventListener {
    void onAdClicked(String redirect);
    void onAdsLoaded(List<? extends DisplayableAd> list);
    void onAdsLoadedFail(String reason);
}
