/*
 * Formats a Long in three-digit groups using the default locale's separator, e.g. 1,234,567.
 */
package com.zenvitec.buzzad.benefit.pop.extension

import java.text.DecimalFormat

internal fun Long.toFormattedNumberString(): String =
  DecimalFormat("#,###,###").format(this)
