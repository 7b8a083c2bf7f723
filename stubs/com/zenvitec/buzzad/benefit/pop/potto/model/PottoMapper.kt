// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper of the Pop SDK (absent): lottery to Potto.
package com.zenvitec.buzzad.benefit.pop.potto.model

import android.content.Context
import com.zenvitec.lottery.model.Lottery

/**
 * Day i is drawn when the lottery holds its number; today is drawable when the lottery says so.
 * A day before today without a number fails the lottery. The last day is the result day: the
 * lottery is complete once every day before it is drawn, and won when all drawn numbers are among
 * the winning numbers.
 */
class PottoMapper(private val context: Context) {
    fun map(lottery: Lottery): Potto {
        val drawn = lottery.drawnNumbers
        val complete = drawn.size >= lottery.days - 1
        val items = List(lottery.days) { day ->
            Potto.Item("D${day + 1}", drawn.getOrNull(day), day == drawn.size && lottery.drawable)
        }
        val winning = lottery.winningNumbers
        return Potto(
            items,
            drawable = lottery.drawable,
            failed = drawn.size < lottery.today - 1,
            lastDay = lottery.today >= lottery.days,
            complete = complete,
            win = complete && winning != null && winning.containsAll(drawn),
            winningNumbers = winning?.let { ArrayList(it) }
        )
    }
}
