// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper of the Pop SDK (absent): lottery to Potto.
package com.zenvitec.buzzad.benefit.pop.potto.model

import android.content.Context
import com.zenvitec.lottery.model.Lottery

/**
 * Day i is drawn when the lottery holds its number; the next day is drawable when the lottery
 * says so. The last day is the result day: the lottery is complete (and on its last day) once
 * every day before it is drawn, and won when all drawn numbers are among the winning numbers.
 */
class PottoMapper(private val context: Context) {
    fun map(lottery: Lottery): Potto {
        val drawn = lottery.drawnNumbers
        val complete = drawn.size >= lottery.days - 1
        val items = List(lottery.days) { day ->
            Potto.Item("D${day + 1}", drawn.getOrNull(day), day == drawn.size && lottery.drawable && !complete)
        }
        val winning = lottery.winningNumbers
        return Potto(
            items,
            drawable = lottery.drawable && !complete,
            failed = false,
            lastDay = complete,
            complete = complete,
            win = complete && winning != null && winning.containsAll(drawn),
            winningNumbers = winning?.let { ArrayList(it) }
        )
    }
}
