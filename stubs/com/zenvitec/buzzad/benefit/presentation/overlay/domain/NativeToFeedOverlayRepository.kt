// Stand-in for the com.zenvitec SDK's native-to-feed overlay repository interface (absent): the last time the overlay showed.
package com.zenvitec.buzzad.benefit.presentation.overlay.domain

interface NativeToFeedOverlayRepository {
    fun loadLastShownTimestamp(): Int

    fun saveLastShownTimestamp(timestamp: Int)
}
