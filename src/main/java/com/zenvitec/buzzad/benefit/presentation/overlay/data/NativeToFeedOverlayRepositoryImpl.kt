/*
 * Implements the domain repository by passing each call straight to the data source, so the domain
 * layer depends only on the interface.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.data

import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayRepository

internal class NativeToFeedOverlayRepositoryImpl(
    private val dataSource: NativeToFeedOverlayDataSource
) : NativeToFeedOverlayRepository {

    override fun loadLastShownTimestamp(): Int {
        return dataSource.loadLastShownTimestamp()
    }

    override fun saveLastShownTimestamp(timestamp: Int) {
        dataSource.saveLastShownTimestamp(timestamp)
    }
}
