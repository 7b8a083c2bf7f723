package com.zenvitec.buzzad.benefit.presentation.nativead

import android.widget.TextView

internal class TickerRunnable(private val textView: TextView, private val message: String) : Runnable {
    override fun run() {
        textView.text = ""
        var textLength = 0f
        var viewLength = 0f
        // Pad with spaces until the text is wider than the view, then append the message.
        for (i in 0..NativeAdTickerManager.MAX_ITERATION) {
            // The check comes before measuring, so one more pad is added after the text outgrows
            // the view. The loop makes at most 51 passes (0..50 inclusive).
            if (textLength > viewLength) break

            val text = textView.text
            textLength = textView.paint.measureText(text, 0, text.length)
            viewLength = textView.width.toFloat()
            textView.text = text.toString() + NativeAdTickerManager.SPACE_STRING
        }
        // The message is appended after the padding, so it starts past the visible width.
        textView.text = textView.text.toString() + message
    }
}
