/*
 * Installment savings targets, each bound to a string resource id for its label.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class InstallmentSavingsTarget(val stringId: Int) {
    MONTHLY_INSTALLMENT_AMOUNT(R.string.monthly_installment_amount),
    TARGET_AMOUNT(R.string.target_amount)
}
