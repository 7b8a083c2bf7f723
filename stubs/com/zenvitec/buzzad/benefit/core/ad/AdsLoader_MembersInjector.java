// Stand-in for the Dagger-generated members injector of AdsLoader (absent): sets its injected fields.
package com.zenvitec.buzzad.benefit.core.ad;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchAdUseCase;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

public final class AdsLoader_MembersInjector {
    private AdsLoader_MembersInjector() {
    }

    public static void injectContext(AdsLoader instance, Context context) {
        instance.context = context;
    }

    public static void injectAppId(AdsLoader instance, String appId) {
        instance.appId = appId;
    }

    public static void injectBuzzAdSessionRepository(AdsLoader instance, BuzzAdSessionRepository repository) {
        instance.buzzAdSessionRepository = repository;
    }

    public static void injectFetchAdUseCase(AdsLoader instance, FetchAdUseCase fetchAdUseCase) {
        instance.fetchAdUseCase = fetchAdUseCase;
    }
}
