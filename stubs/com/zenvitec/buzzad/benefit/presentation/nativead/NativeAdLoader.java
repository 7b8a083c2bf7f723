// Stand-in for the com.zenvitec SDK's native ad loader (absent): loads one ad of a unit through the SDK's ads
// loader and answers on the main thread.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NativeAdLoader {
    public interface OnAdLoadedListener {
        void onAdLoaded(NativeAd nativeAd);

        void onLoadError(AdError adError);
    }

    private final String unitId;

    public NativeAdLoader(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(OnAdLoadedListener listener) {
        AdsLoader adsLoader = new AdsLoader();
        BuzzAdBenefitBase.getInstance().getBenefitBaseComponent().inject(adsLoader);
        adsLoader.load(unitId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ads -> listener.onAdLoaded(new NativeAd(unitId, ads.get(0))),
                        error -> listener.onLoadError(error instanceof AdError ? (AdError) error
                                : new AdError(AdError.AdErrorType.REQUEST_FAILED, String.valueOf(error))));
    }
}
