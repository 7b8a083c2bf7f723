/*
 * Reports the current Unix time in whole seconds and the seconds elapsed since a given timestamp.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay

internal object TimeUtils {

    fun getCurrentTimestamp(): Int = (System.currentTimeMillis() / 1000).toInt()

    fun getElapsedTimeFrom(timestamp: Int): Int = getCurrentTimestamp() - timestamp
}
