/*
 * Logs every Throwable it receives as an error under the VideoPlayManager tag, so it can serve as
 * an Rx error handler.
 */
package com.zenvitec.buzzad.benefit.presentation.video

import com.zenvitec.lib.BuzzLog

import io.reactivex.functions.Consumer

class ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        BuzzLog.e(TAG, t)
    }

    companion object {
        private const val TAG = "VideoPlayManager"
    }
}
