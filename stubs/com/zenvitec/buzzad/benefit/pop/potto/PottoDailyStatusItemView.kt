// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.PottoDailyStatusItemView of the Pop SDK (absent): one day of the lottery.
package com.zenvitec.buzzad.benefit.pop.potto

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class PottoDailyStatusItemView(context: Context) : LinearLayout(context) {
    sealed class PottoDailyStatus {
        object Drawable : PottoDailyStatus()
        class Disabled(val number: String) : PottoDailyStatus()
        class Drawn(val number: String) : PottoDailyStatus()
    }

    private val dateView = TextView(context).also { addView(it) }
    private val numberView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setDate(date: String) {
        dateView.text = date
    }

    fun setDailyStatus(status: PottoDailyStatus) {
        numberView.text = when (status) {
            PottoDailyStatus.Drawable -> "+"
            is PottoDailyStatus.Disabled -> status.number
            is PottoDailyStatus.Drawn -> status.number
        }
    }
}
