/*
 * Period units, months or years, each bound to a label resource id.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class PeriodType(val stringId: Int) {
    MONTH(R.string.months),
    YEAR(R.string.years)
}
