package com.zensatia.calculator.model

/**
 * 日付データ
 */
data class DDay(
    var name: String,
    var year: Int,
    var month: Int,
    var day: Int)
