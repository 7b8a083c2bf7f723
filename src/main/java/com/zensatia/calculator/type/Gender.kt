/*
 * Gender choices, each bound to the string resource id of its label.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class Gender(val stringId: Int) {
    MALE(R.string.male),
    FEMALE(R.string.female)
}
