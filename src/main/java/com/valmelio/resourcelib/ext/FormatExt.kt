package com.valmelio.resourcelib.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Two digits at least: 1 gives "01", 12 gives "12".
 */
fun doubleNum(num: Int): String = if (num in 0..9) "0$num" else num.toString()

@JvmName("doubleNumOf")
fun Int.doubleNum(): String = doubleNum(this)

/**
 * A money amount with two decimals, cut (never rounded up): "12.345" gives "12.34", "3" gives
 * "3.00". Text that is no number is returned as it is.
 */
fun formatNumber(amount: String): String =
    amount.trim().toBigDecimalOrNull()?.setScale(2, RoundingMode.DOWN)?.toPlainString() ?: amount

@JvmName("formatNumberOf")
fun String.formatNumber(): String = formatNumber(this)

fun formatNumber(amount: Number): String = formatNumber(BigDecimal(amount.toString()).toPlainString())
