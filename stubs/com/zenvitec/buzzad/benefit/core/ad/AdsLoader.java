// Stand-in for the com.zenvitec SDK's ads loader (absent): loads the ads of a unit; its fields are injected. Built for
// a unit, it pages through the unit's feed ads (FeedAdSource): each request gets the next page, a refresh starts over.
package com.zenvitec.buzzad.benefit.core.ad;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchAdUseCase;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.network.ApiException;

import java.util.List;

import io.reactivex.Single;

public class AdsLoader {
    Context context;
    String appId;
    BuzzAdSessionRepository buzzAdSessionRepository;
    FetchAdUseCase fetchAdUseCase;

    public interface OnAdsLoadedListener {
        void onAdsLoaded(java.util.Collection<Ad> ads);

        void onError(AdError exception);
    }

    private String unitId;
    private int offset;

    public AdsLoader() {
    }

    public AdsLoader(String unitId) {
        this.unitId = unitId;
    }

    /** Answers at once with the next page; an empty page (no more ads) is an EMPTY_RESPONSE error. */
    public void load(OnAdsLoadedListener listener, AdRequestConfig config) {
        if (config.isRefresh()) {
            offset = 0;
        }
        List<Ad> ads = FeedAdSource.ads(unitId, config, offset);
        offset += ads.size();
        if (ads.isEmpty()) {
            listener.onError(new AdError(ApiException.ErrorType.EMPTY_RESPONSE));
        } else {
            listener.onAdsLoaded(ads);
        }
    }

    public Single<List<Ad>> load(String unitId) {
        return fetchAdUseCase.execute(unitId);
    }
}
