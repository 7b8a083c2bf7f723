/*
 * Amount kinds, each tied to the string resource id of its label.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class AmountType(val stringId: Int) {
    DEPOSIT_AMOUNT(R.string.deposit_amount),
    TARGET_AMOUNT(R.string.target_amount),
    INSTALLMENT_AMOUNT(R.string.monthly_installment_amount)
}
