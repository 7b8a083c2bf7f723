// Stand-in for the com.zenvitec resource library's Snackbar styling (absent): the SDK's primary colour on the action.
package com.zenvitec.buzzresource

import android.content.Context
import com.google.android.material.snackbar.Snackbar
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme

fun Snackbar.materialStyle(context: Context) {
    setActionTextColor(ZenvitecTheme().getZenvitecColorPrimary(context))
}
