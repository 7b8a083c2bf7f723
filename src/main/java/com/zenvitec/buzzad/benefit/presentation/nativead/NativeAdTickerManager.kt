/*
 * Reveals the ticker layout and schedules a TickerRunnable that fills the text view with spaces
 * and then the message.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

internal class NativeAdTickerManager {
    companion object {
        const val MAX_ITERATION = 50
        const val DELAY = 10L
        const val SPACE_STRING = "   "
    }

    fun setTickerView(layoutTicker: ViewGroup, textTicker: TextView, tickerMessage: String) {
        layoutTicker.visibility = View.VISIBLE
        // A TextView's marquee scrolling only runs while the view is selected.
        textTicker.isSelected = true
        textTicker.postDelayed(TickerRunnable(textTicker, tickerMessage), DELAY)
    }
}
