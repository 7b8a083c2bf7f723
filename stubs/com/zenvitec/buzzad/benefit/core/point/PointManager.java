// Stand-in for the com.zenvitec SDK class PointManager (absent): holds what it is built with; the point app's
// configuration, the user's balance and whether points are on are read from the local ad source (stub.ads.LocalAdSource,
// network "zenvitec-point", unit "": {"minRedeemAmount": 10, "balance": 3}; no entry means points are off).
package com.zenvitec.buzzad.benefit.core.point;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

import io.reactivex.Single;
import stub.ads.LocalAdSource;

public class PointManager {
    private final BuzzAdBenefitCore core;

    public PointManager(BuzzAdBenefitCore core) {
        this.core = core;
    }

    public Single<BuzzAdPointConfig> getAppConfig() {
        return Single.fromCallable(() -> new BuzzAdPointConfig(pointEntry().entry.getInt("minRedeemAmount")));
    }

    public Single<Integer> getBalance() {
        return Single.fromCallable(() -> pointEntry().entry.optInt("balance", 0));
    }

    public Single<Boolean> isActivated() {
        return Single.fromCallable(() -> {
            LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-point", "");
            return answer != null && answer.isAd();
        });
    }

    private static LocalAdSource.Answer pointEntry() {
        LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-point", "");
        if (answer == null || !answer.isAd()) {
            throw new IllegalStateException(answer == null ? "points are off" : answer.errorMessage);
        }
        return answer;
    }
}
