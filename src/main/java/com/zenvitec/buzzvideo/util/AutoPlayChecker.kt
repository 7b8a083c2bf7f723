/*
 * Decides whether a video may start playing on its own. Every flag passed to isAutoPlayAvailable
 * must allow it, and then shouldAutoPlay checks the setting against live Wi-Fi and screen state
 * read through Utils.
 */
package com.zenvitec.buzzvideo.util

import android.content.Context
import com.zenvitec.buzzvideo.redux.AutoPlayType

class AutoPlayChecker {
    fun isAutoPlayAvailable(context: Context,
                            autoPlayEnabled: Boolean,
                            autoPlayType: AutoPlayType,
                            participated: Boolean,
                            videoFinished: Boolean,
                            visible: Boolean): Boolean {
        return autoPlayEnabled && !participated && !videoFinished && visible && shouldAutoPlay(autoPlayType, Utils.isWifi(context), Utils.isScreenOn(context))
    }

    /**
     * A screen that is off wins over any setting. EnabledAlways plays on any network,
     * EnabledOnWifi plays only on Wi-Fi, and every other type returns false. For example,
     * EnabledOnWifi on 4G with the screen on gives false.
     */
    fun shouldAutoPlay(autoPlayType: AutoPlayType, isWifi: Boolean, isScreenOn: Boolean): Boolean {
        if (!isScreenOn) {
            return false
        }

        return when (autoPlayType) {
            AutoPlayType.EnabledAlways -> true
            AutoPlayType.EnabledOnWifi -> when (isWifi) {
                true -> true
                false -> false
            }
            else -> false
        }
    }
}
