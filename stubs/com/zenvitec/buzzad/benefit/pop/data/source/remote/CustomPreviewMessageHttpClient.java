// Stand-in for com.zenvitec.buzzad.benefit.pop.data.source.remote.CustomPreviewMessageHttpClient of the Pop SDK (absent): the Retrofit service (the local ad source answers instead).
package com.zenvitec.buzzad.benefit.pop.data.source.remote;

public interface CustomPreviewMessageHttpClient {
}
