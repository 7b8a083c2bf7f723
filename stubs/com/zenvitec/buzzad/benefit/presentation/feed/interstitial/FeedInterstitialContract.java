// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialContract of the com.zenvitec
// SDK (absent): the exit interstitial's view and presenter.
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial;

import android.content.Context;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

public interface FeedInterstitialContract {
    interface View {
        Context getInterstitialContext();

        android.view.View getInterstitialView();

        void showAd(NativeAd nativeAd);

        void showAd(SdkRenderer sdkRenderer, Ad ad);

        void showLoading();

        void hideLoading();

        void showError();
    }

    interface Presenter {
        void init(String unitId);

        boolean isInitialized();

        void load();

        boolean canCloseDialog();

        void onClicked(Ad ad);

        void onDestroy();
    }
}
