/*
 * Salary bases, annual or monthly, each bound to a label resource id.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class SalaryType(val stringId: Int) {
    ANNUAL_SALARY(R.string.annual_salary),
    MONTHLY_SALARY(R.string.monthly_salary)
}
