// Stand-in for the com.zenvitec SDK's external account service (absent): its server answers from the one local ad
// source (stub.ads.LocalAdSource), network "zenvitec-extauth" keyed by account id, e.g. {"authorized": false}; no
// entry means the server can't be reached. Holds the session use cases it is built with.
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;

import io.reactivex.Single;
import stub.ads.LocalAdSource;

public class ExternalAuthServiceApi {
    private final ResetExternalAuthSessionUseCase resetSessionUseCase;
    private final CacheExternalAuthSessionUseCase cacheSessionUseCase;
    private final LoadExternalAuthSessionUseCase loadSessionUseCase;

    public ExternalAuthServiceApi(ResetExternalAuthSessionUseCase resetSessionUseCase,
                                  CacheExternalAuthSessionUseCase cacheSessionUseCase,
                                  LoadExternalAuthSessionUseCase loadSessionUseCase) {
        this.resetSessionUseCase = resetSessionUseCase;
        this.cacheSessionUseCase = cacheSessionUseCase;
        this.loadSessionUseCase = loadSessionUseCase;
    }

    public Single<Boolean> getAccountAuthorizationState(String accountId) {
        return Single.fromCallable(() -> {
            LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-extauth", accountId);
            if (answer == null || !answer.isAd()) {
                throw new IllegalStateException("external account server unreachable");
            }
            return answer.entry.optBoolean("authorized", true);
        });
    }
}
