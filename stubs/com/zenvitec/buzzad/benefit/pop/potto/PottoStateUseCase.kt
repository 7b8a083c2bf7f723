// Stand-in for com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase of the Pop SDK (absent): whether the toolbar's potto dot shows.
package com.zenvitec.buzzad.benefit.pop.potto

import com.zenvitec.buzzad.benefit.core.io.DataStore
import java.util.Calendar

class PottoStateUseCase(private val dataStore: DataStore) {
    /** Until the potto screen was opened on this day of the week (Calendar.DAY_OF_WEEK). */
    fun shouldShowNotificationDot(dayOfWeek: Int): Boolean = dataStore.get(KEY_OPENED_DAY, Int::class.java) != dayOfWeek

    fun savePottoOpen() = dataStore.set(KEY_OPENED_DAY, Calendar.getInstance().get(Calendar.DAY_OF_WEEK))

    /** A new week (Calendar.WEEK_OF_YEAR) forgets the day the screen was opened. */
    fun resetPottoOpenInformationIfNeeded(weekOfYear: Int) {
        if (dataStore.get(KEY_WEEK, Int::class.java) != weekOfYear) {
            dataStore.set(KEY_WEEK, weekOfYear)
            dataStore.set(KEY_OPENED_DAY, null)
        }
    }

    private companion object {
        const val KEY_OPENED_DAY = "potto-opened-day"
        const val KEY_WEEK = "potto-week"
    }
}
