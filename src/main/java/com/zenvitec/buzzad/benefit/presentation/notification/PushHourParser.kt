/*
 * Converts push hours between plain integers, localized AM/PM text and a space-separated string
 * form.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.content.Context
import com.zenvitec.buzzad.benefit.notification.R
import com.zenvitec.lib.BuzzLog
import java.util.StringTokenizer

internal class PushHourParser(val context: Context) {
    private val tag = "PushHourParser"

    private val amResId = R.string.bz_notiplus_settings_am
    private val pmResId = R.string.bz_notiplus_settings_pm

    /**
     * The hour is wrapped modulo 24 and shown on a 12-hour clock: 0 becomes AM 12, 12 becomes PM
     * 12, and 13 becomes PM 1.
     */
    fun convertHourToString(hour: Int): String {
        val refinedHour = hour % 24

        val formatStringResId = if (refinedHour < 12) amResId else pmResId
        val parsedHour = refinedHour % 12
        val onTextHour = if (parsedHour == 0) 12 else parsedHour

        return context.getString(formatStringResId, onTextHour)
    }

    /**
     * Joins the hours with single spaces, so [9, 21] gives "9 21" and an empty list gives "".
     */
    fun convertHoursToFormattedString(hours: List<Int>): String? {
        var formatedString = ""
        hours.forEach { formatedString += "$it " }
        return formatedString.trim()
    }

    /**
     * Splits on whitespace and skips any token that is not an integer, logging it, so "9 x 21"
     * gives [9, 21]. Values are not checked against the 0–23 range.
     */
    fun convertFormattedStringToHours(formatedString: String): List<Int> {
        val stringTokenizer = StringTokenizer(formatedString)
        val hours = ArrayList<Int>()
        while (stringTokenizer.hasMoreTokens()) {
            val token = stringTokenizer.nextToken()
            try {
                val hour = Integer.parseInt(token)
                hours.add(hour)
            } catch (e: NumberFormatException) {
                BuzzLog.e(tag, e)
            }
        }
        return hours
    }
}
