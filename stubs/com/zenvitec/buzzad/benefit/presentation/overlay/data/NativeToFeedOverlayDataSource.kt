// Stand-in for the com.zenvitec SDK's native-to-feed overlay data source interface (absent): the last time the overlay showed.
package com.zenvitec.buzzad.benefit.presentation.overlay.data

interface NativeToFeedOverlayDataSource {
    fun loadLastShownTimestamp(): Int

    fun saveLastShownTimestamp(timestamp: Int)
}
