package app.dialog

import android.util.Log

/**
 * Writes this string to the debug log under the "calculator" tag.
 */
fun String.log() {
    Log.d("calculator", this)
}
