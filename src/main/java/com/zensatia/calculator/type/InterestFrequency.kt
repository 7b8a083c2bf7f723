/*
 * Interest modes, from simple interest to four compounding periods, each carrying the string
 * resource id of its label.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class InterestFrequency(val stringId: Int) {
    SIMPLE_INTEREST(R.string.simple_interest),
    COMPOUNDED_MONTHLY(R.string.compounded_monthly),
    COMPOUNDED_QUARTERLY(R.string.compounded_quarterly),
    COMPOUNDED_HALF_YEARLY(R.string.compounded_half_yearly),
    COMPOUNDED_YEARLY(R.string.compounded_yearly)
}
