// Stand-in for com.zenvitec.lottery.data.LotteryRemoteDataSource of the absent lottery API: reads the local ad source.
package com.zenvitec.lottery.data

import com.zenvitec.lottery.api.LotteryServiceApi
import com.zenvitec.lottery.model.Lottery
import io.reactivex.Single
import stub.ads.LocalAdSource

/**
 * The entry "zenvitec" / "lottery"; an error entry or none fails. A draw answers "number" of the entry "lottery-draw"
 * and keeps it, as the server does, after the entry's numbers (kept per lottery "id"); it fails unless today is
 * drawable (one number a day).
 */
class LotteryRemoteDataSource(private val lotteryServiceApi: LotteryServiceApi, private val lotteryMapper: LotteryMapper) {
    fun fetch(): Single<Lottery> = Single.fromCallable {
        val answer = LocalAdSource.request("zenvitec", "lottery")
        if (answer?.entry == null || !answer.isAd()) throw IllegalStateException(answer?.errorMessage ?: "no lottery")
        val lottery = lotteryMapper.map(answer.entry)
        Lottery(lottery.drawnNumbers + draws[answer.entry.optString("id")].orEmpty(), lottery.days, lottery.winningNumbers, lottery.today)
    }

    fun draw(): Single<Int> = Single.fromCallable {
        check(fetch().blockingGet().drawable) { "not drawable today" }
        val answer = LocalAdSource.request("zenvitec", "lottery-draw")
        if (answer?.entry == null || !answer.isAd()) throw IllegalStateException(answer?.errorMessage ?: "no draw")
        val lotteryId = LocalAdSource.request("zenvitec", "lottery")?.entry?.optString("id").orEmpty()
        answer.entry.getInt("number").also { draws.getOrPut(lotteryId) { mutableListOf() }.add(it) }
    }

    private companion object {
        /** The numbers drawn here, by lottery id. */
        val draws = mutableMapOf<String, MutableList<Int>>()
    }
}
