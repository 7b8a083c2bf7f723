/*
 * One item's name, quantity, price and unit price, all kept as strings.
 */
package com.zensatia.calculator.model

data class UnitPrice(
    val name: String, var quantity: String, var price: String, var unitPrice: String,
)
