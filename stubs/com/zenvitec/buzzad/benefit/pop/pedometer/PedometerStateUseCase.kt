// Stand-in for com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase of the Pop SDK (absent): whether the toolbar's pedometer dot shows.
package com.zenvitec.buzzad.benefit.pop.pedometer

import com.zenvitec.buzzad.benefit.core.io.DataStore

class PedometerStateUseCase(private val dataStore: DataStore) {
    /** Until the pedometer screen was opened once, or while a milestone reward waits. */
    fun shouldShowNotificationDot(): Boolean =
        dataStore.get("pedometer-opened", Boolean::class.java) != true || BuzzAdPopPedometer.rewardableMilestone != null

    fun savePedometerOpen() = dataStore.set("pedometer-opened", true)

    fun clearPedometerState() = dataStore.set("pedometer-opened", null)
}
