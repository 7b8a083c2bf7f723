/*
 * Item action choices, each bound to the string resource id of its label.
 */
package com.zensatia.calculator.type

import com.zensatia.calculator.R

enum class Options(val stringId: Int) {
    COPY(R.string.copy),
    SHARE(R.string.share),
    DELETE(R.string.delete),
    EDIT(R.string.edit)
}
