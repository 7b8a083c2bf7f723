/*
 * Fetches CPS categories from the campaign API through Retrofit, doing the call on the io
 * scheduler and delivering the result on the Android main thread.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import com.zenvitec.buzzad.benefit.core.ad.data.source.CpsCategoryDataSource
import com.zenvitec.buzzad.benefit.core.network.CampaignServiceApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class CpsCategoryRemoteDataSourceRetrofit(private val retrofit: Retrofit): CpsCategoryDataSource {
    override fun fetchCpsCategories(): Single<List<String>> {
        // A new API proxy is created on each call, and the Single fails with a TimeoutException if
        // no result arrives within 5000 ms.
        return retrofit.create(CampaignServiceApi::class.java).getCpsCategories()
            .timeout(5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
