// Stand-in for com.zenvitec.lottery.data.LotteryRemoteDataSource of the absent lottery API: reads the local ad source.
package com.zenvitec.lottery.data

import com.zenvitec.lottery.api.LotteryServiceApi
import com.zenvitec.lottery.model.Lottery
import io.reactivex.Single
import org.json.JSONObject
import stub.ads.LocalAdSource

/**
 * The entry "zenvitec" / "lottery"; an error entry or none fails. A draw answers "number" of the entry "lottery-draw"
 * and keeps it, as the server does, after the entry's numbers (kept per lottery "id"); it fails unless today is
 * drawable (one number a day).
 */
class LotteryRemoteDataSource(private val lotteryServiceApi: LotteryServiceApi, private val lotteryMapper: LotteryMapper) {
    fun fetch(): Single<Lottery> = Single.fromCallable { lottery(entry()) }

    fun draw(): Single<Int> = Single.fromCallable {
        val entry = entry()
        check(lottery(entry).drawable) { "not drawable today" }
        val answer = LocalAdSource.request("zenvitec", "lottery-draw")
        if (answer?.entry == null || !answer.isAd()) throw IllegalStateException(answer?.errorMessage ?: "no draw")
        answer.entry.getInt("number").also { draws.getOrPut(entry.optString("id")) { mutableListOf() }.add(it) }
    }

    private fun entry(): JSONObject {
        val answer = LocalAdSource.request("zenvitec", "lottery")
        if (answer?.entry == null || !answer.isAd()) throw IllegalStateException(answer?.errorMessage ?: "no lottery")
        return answer.entry
    }

    /** The entry's lottery with the numbers drawn here after its own. */
    private fun lottery(entry: JSONObject): Lottery {
        val lottery = lotteryMapper.map(entry)
        return Lottery(lottery.drawnNumbers + draws[entry.optString("id")].orEmpty(), lottery.days, lottery.winningNumbers, lottery.today)
    }

    private companion object {
        /** The numbers drawn here, by lottery id. */
        val draws = mutableMapOf<String, MutableList<Int>>()
    }
}
