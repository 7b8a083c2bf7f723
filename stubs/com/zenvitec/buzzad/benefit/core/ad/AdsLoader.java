// Stand-in for the com.zenvitec SDK's ads loader (absent): loads the ads of a unit; its fields are injected.
package com.zenvitec.buzzad.benefit.core.ad;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchAdUseCase;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.List;

import io.reactivex.Single;

public class AdsLoader {
    Context context;
    String appId;
    BuzzAdSessionRepository buzzAdSessionRepository;
    FetchAdUseCase fetchAdUseCase;

    public Single<List<Ad>> load(String unitId) {
        return fetchAdUseCase.execute(unitId);
    }
}
