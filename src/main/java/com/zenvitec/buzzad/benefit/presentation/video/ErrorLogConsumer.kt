package com.zenvitec.buzzad.benefit.presentation.video

import com.zenvitec.lib.BuzzLog

import f.c.c0.f_2

/**
 * Uses the VideoPlayManager tag so these errors log alongside that class's messages.
 */
class ErrorLogConsumer : f_2<Throwable> {
    override fun accept(t: Throwable) {
        BuzzLog.e(TAG, t)
    }

    companion object {
        private const val TAG = "VideoPlayManager"
    }
}
