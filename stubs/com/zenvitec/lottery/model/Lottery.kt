// Stand-in for the lottery of the absent lottery API: the numbers drawn so far, the number of days and the winning numbers once known.
package com.zenvitec.lottery.model

class Lottery(val drawnNumbers: List<Int>, val days: Int, val winningNumbers: List<Int>?, val drawable: Boolean)
