/*
 * Logs errors from the login command's delayed-continue timer under the LoginCommand tag.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import com.zenvitec.lib.BuzzLog
import io.reactivex.functions.Consumer

internal object LoginErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        BuzzLog.e("LoginCommand", e)
    }
}
