package com.zensatia.calculator.model

/**
 * 通貨データ
 */
data class CurrencyData(
    val currencyCode: String,
    val name: String,
    var ref: String
)
