// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper of the Pop SDK (absent): lottery to Potto.
package com.zenvitec.buzzad.benefit.pop.potto.model

import android.content.Context
import com.zenvitec.lottery.model.Lottery

/**
 * Day i is drawn when the lottery holds its number; the next day is drawable when the lottery
 * says so. The lottery is complete once every day is drawn, and won when all drawn numbers are
 * among the winning numbers.
 */
class PottoMapper(private val context: Context) {
    fun map(lottery: Lottery): Potto {
        val drawn = lottery.drawnNumbers
        val items = List(lottery.days) { day ->
            Potto.Item("D${day + 1}", drawn.getOrNull(day), day == drawn.size && lottery.drawable)
        }
        val winning = lottery.winningNumbers
        val complete = drawn.size >= lottery.days
        return Potto(
            items,
            drawable = lottery.drawable && !complete,
            failed = false,
            lastDay = drawn.size == lottery.days - 1,
            complete = complete,
            win = complete && winning != null && winning.containsAll(drawn),
            winningNumbers = winning?.let { ArrayList(it) }
        )
    }
}
