package com.zensatia.calculator.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * An input field shown as text: the bindings set its text and a click listener that opens the
 * screen's input dialog, so it takes no typing itself.
 */
class InputText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
