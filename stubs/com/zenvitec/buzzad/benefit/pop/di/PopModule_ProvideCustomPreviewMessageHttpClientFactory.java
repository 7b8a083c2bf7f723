// Stand-in for com.zenvitec.buzzad.benefit.pop.di.PopModule_ProvideCustomPreviewMessageHttpClientFactory, Dagger glue of the Pop SDK (absent), written by hand.
package com.zenvitec.buzzad.benefit.pop.di;

import com.zenvitec.buzzad.benefit.pop.data.source.remote.CustomPreviewMessageHttpClient;
import retrofit2.Retrofit;

public final class PopModule_ProvideCustomPreviewMessageHttpClientFactory {
    private PopModule_ProvideCustomPreviewMessageHttpClientFactory() {
    }

    public static CustomPreviewMessageHttpClient provideCustomPreviewMessageHttpClient(PopModule module, Retrofit retrofit) {
        return module.provideCustomPreviewMessageHttpClient(retrofit);
    }
}
