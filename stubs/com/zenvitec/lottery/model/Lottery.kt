// Stand-in for the lottery of the absent lottery API: the numbers drawn so far, the number of days, today and the winning numbers once known.
package com.zenvitec.lottery.model

class Lottery(val drawnNumbers: List<Int>, val days: Int, val winningNumbers: List<Int>?, val today: Int) {
    /** One number a day, from day 1: today (1-based) is drawable when every day before it is drawn and it is not the last (result) day. */
    val drawable: Boolean get() = drawnNumbers.size == today - 1 && today < days
}
