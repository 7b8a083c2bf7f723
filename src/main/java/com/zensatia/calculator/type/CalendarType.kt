/*
 * Calendar systems, each bound to the string resource id of its label.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class CalendarType(val stringId: Int) {
    SOLAR(R.string.solar_calendar),
    LUNAR(R.string.lunar_calendar)
}
