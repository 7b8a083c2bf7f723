package com.zensatia.calculator.model

/**
 * 為替レートデータ
 */
data class ExchangeRate(
    val result: String,
    val time_last_update_unix: Long,
    val time_next_update_unix: Long,
    val base_code: String, // 基準通貨
    val rates: Map<String, Double> // 各通貨のレート一覧
)
