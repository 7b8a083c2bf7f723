/*
 * Vehicle categories, each paired with the string resource id of its label; declaration order sets
 * each ordinal.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class Automobile(val stringId: Int) {
    COMPACT(R.string.automobile_compact),
    PASSENGER(R.string.automobile_passenger),
    MINIVAN(R.string.automobile_minivan),
    VAN(R.string.automobile_van),
    TRUCK(R.string.automobile_truck),
    BUSINESS(R.string.automobile_business);

}
