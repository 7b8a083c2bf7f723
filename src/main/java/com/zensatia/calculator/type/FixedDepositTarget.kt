/*
 * Fixed deposit targets, each bound to the string resource id of its label.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class FixedDepositTarget(val stringId: Int) {
    DEPOSIT_AMOUNT(R.string.deposit_amount),
    TARGET_AMOUNT(R.string.target_amount)
}
