// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdExhibitor of the com.zenvitec SDK
// (absent): a screen that shows and closes the feed's exit interstitial.
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial;

public interface FeedInterstitialAdExhibitor {
    void showInterstitialAd(String unitId);

    void closeInterstitialAd();
}
