// Stand-in for the com.zenvitec ad-network loader's IGAWorks banner (absent; the IGAWorks SDK can't be had): the
// banner comes from the local ad source (network "igaworks", the placement id).
package com.zenvitec.adnadloader.igaworks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.AdnBannerViewBinder;
import com.zenvitec.adnadloader.SdkBannerProvider;

import io.reactivex.Single;
import stub.ads.LocalAdSource;

public class IgaworksBannerProvider implements SdkBannerProvider {
    private final AdnAdLoadData adnAdLoadData;
    private LocalAdSource.Answer ad;
    private AdnBannerViewBinder viewBinder;

    public IgaworksBannerProvider(AdnAdLoadData adnAdLoadData) {
        this.adnAdLoadData = adnAdLoadData;
    }

    @Override
    public Single<View> load(Context context) {
        return Single.fromCallable(() -> {
            LocalAdSource.Answer answer = LocalAdSource.request("igaworks", adnAdLoadData.getPlacementId());
            if (answer == null || !answer.isAd()) {
                throw new IllegalStateException("IGAWorks no fill" + (answer == null ? "" : ": " + answer.errorCode));
            }
            ad = answer;
            return LocalAdSource.createView(context, answer, null);
        });
    }

    @Override
    public void bind(Context context, AdnBannerViewBinder viewBinder) {
        this.viewBinder = viewBinder;
        if (ad == null) {
            if (viewBinder.getBannerAdEventListener() != null) {
                viewBinder.getBannerAdEventListener().onAdFailed(new IllegalStateException("No fill"));
            }
            return;
        }
        ViewGroup container = viewBinder.getMediaViewContainer();
        container.removeAllViews();
        container.addView(LocalAdSource.createView(context, ad, () -> {
            if (viewBinder.getBannerAdEventListener() != null) viewBinder.getBannerAdEventListener().onAdClicked();
        }));
        if (viewBinder.getBannerAdEventListener() != null) {
            viewBinder.getBannerAdEventListener().onAdLoaded();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        ad = null;
    }
}
