/*
 * Savings products, each bound to the string resource id of its label.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class SavingsType(val stringId: Int) {
    FIXED_DEPOSIT(R.string.fixed_deposit),
    INSTALLMENT_SAVINGS(R.string.installment_savings)
}
