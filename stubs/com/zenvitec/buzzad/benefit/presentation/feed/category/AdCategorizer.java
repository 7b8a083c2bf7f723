// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.category.AdCategorizer of the com.zenvitec SDK (absent):
// groups loaded ads by feed category.
package com.zenvitec.buzzad.benefit.presentation.feed.category;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

public interface AdCategorizer {
    List<FeedCategory> categories();

    void categorize(List<NativeAd> nativeAds);

    List<NativeAd> getAds(FeedCategory category);

    FeedCategory getDefaultCategory();

    int getLastLoadedAdsCount(FeedCategory category);

    void onFailedToLoadAds();
}
