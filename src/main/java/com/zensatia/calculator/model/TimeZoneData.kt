/*
 * Identifies one saved city entry by uuid, with an optional time zone id.
 */
package com.zensatia.calculator.model

data class TimeZoneData(
    val uuid: String,         // 一意のID
    val city: String,         // 都市名
    val country: String,      // 国名
    var ref: String?,
    var tzId: String?
)
