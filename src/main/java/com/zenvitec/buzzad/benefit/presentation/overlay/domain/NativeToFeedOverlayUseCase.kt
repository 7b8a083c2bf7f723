/*
 * Exposes loading and saving of the overlay's last-shown timestamp to the presenter by delegating
 * to the repository.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.domain

class NativeToFeedOverlayUseCase(
    private val repository: NativeToFeedOverlayRepository
) {
    fun loadLastShownTimestamp() = repository.loadLastShownTimestamp()

    fun saveLastShownTimestamp(timestamp: Int) {
        repository.saveLastShownTimestamp(timestamp)
    }
}
