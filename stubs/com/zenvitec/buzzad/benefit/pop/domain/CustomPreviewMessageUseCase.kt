// Stand-in for com.zenvitec.buzzad.benefit.pop.domain.CustomPreviewMessageUseCase of the Pop SDK (absent): when the custom preview message may show.
package com.zenvitec.buzzad.benefit.pop.domain

import com.zenvitec.buzzad.benefit.pop.domain.model.CustomPreviewMessageConfig
import java.util.Calendar

class CustomPreviewMessageUseCase(private val unitId: String, private val repository: CustomPreviewMessageRepository) {
    val message: String
        get() = repository.getConfig()?.message ?: ""

    val landingUrl: String?
        get() = repository.getConfig()?.landingUrl

    val iconUrl: String?
        get() = repository.getConfig()?.iconUrl

    fun updateConfig() = repository.saveConfig(repository.fetchConfig(unitId))

    fun getCustomPreviewMessageConfig(): CustomPreviewMessageConfig? = repository.getConfig()

    fun isValidPeriodAndTime(timestamp: Long, config: CustomPreviewMessageConfig): Boolean =
        timestamp >= config.startTime && timestamp < config.endTime

    /** Within the period, under the impression cap, and not yet shown today. */
    fun canShowCustomPreviewMessage(now: Long): Boolean {
        val config = repository.getConfig() ?: return false
        return isValidPeriodAndTime(now, config)
            && repository.getLong(IMPRESSION_COUNT) < config.impressionCap
            && dayOf(repository.getLong(LAST_SHOWN_TIME)) != dayOf(now)
    }

    /** The impression count starts again each day. */
    fun resetFrequencyCappingCountIfNeeded() {
        val now = System.currentTimeMillis()
        if (dayOf(repository.getLong(LAST_RESET_TIME)) != dayOf(now)) {
            repository.setLong(IMPRESSION_COUNT, 0L)
            repository.setLong(LAST_RESET_TIME, now)
        }
    }

    fun setLastShownTime(time: Long) = repository.setLong(LAST_SHOWN_TIME, time)

    fun increaseImpressionCount() = repository.setLong(IMPRESSION_COUNT, repository.getLong(IMPRESSION_COUNT) + 1)

    fun increaseClickCount() = repository.setLong(CLICK_COUNT, repository.getLong(CLICK_COUNT) + 1)

    private fun dayOf(time: Long): Int {
        if (time == 0L) return -1
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
    }

    private companion object {
        const val IMPRESSION_COUNT = "impression-count"
        const val CLICK_COUNT = "click-count"
        const val LAST_SHOWN_TIME = "last-shown-time"
        const val LAST_RESET_TIME = "last-reset-time"
    }
}
