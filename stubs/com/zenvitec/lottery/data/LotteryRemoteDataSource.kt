// Stand-in for com.zenvitec.lottery.data.LotteryRemoteDataSource of the absent lottery API: reads the local ad source.
package com.zenvitec.lottery.data

import com.zenvitec.lottery.api.LotteryServiceApi
import com.zenvitec.lottery.model.Lottery
import io.reactivex.Single
import stub.ads.LocalAdSource

/** The entry "zenvitec" / "lottery"; an error entry or none fails. A draw answers "number" of the entry "lottery-draw". */
class LotteryRemoteDataSource(private val lotteryServiceApi: LotteryServiceApi, private val lotteryMapper: LotteryMapper) {
    fun fetch(): Single<Lottery> = Single.fromCallable {
        val answer = LocalAdSource.request("zenvitec", "lottery")
        if (answer?.entry == null || !answer.isAd()) throw IllegalStateException(answer?.errorMessage ?: "no lottery")
        lotteryMapper.map(answer.entry)
    }

    fun draw(): Single<Int> = Single.fromCallable {
        val answer = LocalAdSource.request("zenvitec", "lottery-draw")
        if (answer?.entry == null || !answer.isAd()) throw IllegalStateException(answer?.errorMessage ?: "no draw")
        answer.entry.getInt("number")
    }
}
