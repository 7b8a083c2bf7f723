/*
 * Lists every calculator and converter screen as an enum entry, each carrying the string resource
 * id of its label. LAST_USED_CALCULATOR sits first, beside the concrete calculators, so any code
 * iterating values() meets it too. Kotlin fixes values() order and each ordinal by declaration
 * order, so inserting or moving an entry changes the ordinal of every entry after it. Any stored
 * or compared ordinals would then point at a different calculator.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class Calculator(val stringId: Int) {

    LAST_USED_CALCULATOR(R.string.last_used_calculator),
    GENERAL_CALCULATOR(R.string.general_calculator),

    UNIT_CONVERTER(R.string.unit_converter),
    CURRENCY_CONVERTER(R.string.currency_converter),

    GPA_CALCULATOR(R.string.gpa_calculator),

    OVULATION_CALCULATOR(R.string.ovulation_calculator),
    HEALTH_CALCULATOR(R.string.health_calculator),

    FUEL_EFFICIENCY_CALCULATOR(R.string.fuel_efficiency_calculator),
    FUEL_COST_CALCULATOR(R.string.fuel_cost_calculator),


    SAVINGS_CALCULATOR(R.string.savings_calculator),

    DISCOUNT_CALCULATOR(R.string.discount_calculator),
    WORLD_TIME_CONVERTER(R.string.world_time_converter),

    SALES_TAX_CALCULATOR(R.string.sales_tax_calculator),


    LOAN_CALCULATOR(R.string.loan_calculator),
    TIP_CALCULATOR(R.string.tip_calculator),
    DATE_CALCULATOR(R.string.date_calculator),
    RADIX_CONVERTER(R.string.radix_converter),
    UNIT_PRICE_CALCULATOR(R.string.unit_price_calculator),


    KOREA_LUNAR_CALCULATOR(R.string.korea_lunar_date_converter),


    SALARY_CALCULATOR(R.string.salary_calculator),
    ANNUAL_ALLOWANCE_CALCULATOR(R.string.annual_allowance_calculator),
    SEVERANCE_PAY_CALCULATOR(R.string.severance_pay_calculator),
    AUTOMOBILE_TAX_CALCULATOR(R.string.automobile_tax_calculator);



}
