/*
 * Stores the overlay's last-shown time, in seconds, in the shared DataStore under one fixed key.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.data

import com.zenvitec.buzzad.benefit.core.io.DataStore

class NativeToFeedOverlayLocalDataSource(
    private val dataStore: DataStore
) : NativeToFeedOverlayDataSource {

    override fun loadLastShownTimestamp(): Int {
        // A missing value reads as 0, so on first use the cooldown check sees a very large elapsed
        // time and passes.
        return dataStore.get(KEY_LAST_SHOWN_TIMESTAMP, Int::class.java) ?: 0
    }

    override fun saveLastShownTimestamp(timestamp: Int) {
        dataStore.set(KEY_LAST_SHOWN_TIMESTAMP, timestamp)
    }

    companion object {

        private const val KEY_LAST_SHOWN_TIMESTAMP: String =
            "com.zenvitec.buzzad.benefit.presentation.feedoverlay.KEY_LAST_SHOWN_TIMESTAMP"
    }
}
