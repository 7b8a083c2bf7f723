// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.model.Potto of the Pop SDK (absent): the lottery as the potto screen shows it.
package com.zenvitec.buzzad.benefit.pop.potto.model

class Potto(
    val items: List<Item>,
    val drawable: Boolean,
    val failed: Boolean,
    val lastDay: Boolean,
    val complete: Boolean,
    val win: Boolean,
    val winningNumbers: ArrayList<Int>?
) {
    /** One day: its drawn number (null until drawn) and whether it can be drawn now. */
    class Item(val date: String, val number: Int?, val drawable: Boolean)

    fun drawnNumberSize(): Int = items.count { it.number != null }
}
