/*
 * Loan repayment methods, each carrying the string resource id of the label shown for it.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class LoanRepaymentMethod(val stringId: Int) {
    EQUAL_TOTAL_PAYMENT(R.string.loan_equal_total_payment),
    EQUAL_PRINCIPAL_PAYMENT(R.string.loan_equal_principal_payment),
    BULLET_PAYMENT(R.string.loan_bullet_payment)
}
