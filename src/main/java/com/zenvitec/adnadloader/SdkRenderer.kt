/*
 * Base type for native ad renderers. Subclasses fill an AdnViewBinder's views and release
 * resources in destroy. Any subclass can build a preset "sponsored" label with the shared helper.
 */
package com.zenvitec.adnadloader

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvitec.imageloader.ImageLoader

abstract class SdkRenderer {
    abstract fun render(viewBinder: AdnViewBinder, imageLoader: ImageLoader)
    abstract fun destroy()
    /**
     * Always returns a new, non-null label.
     */
    fun createSponsoredTextView(context: Context): TextView? {
        val sponsoredTextView = TextView(context)
        sponsoredTextView.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        // API 23 and up take only the style id, while older levels need the overload that also
        // takes a Context.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            sponsoredTextView.setTextAppearance(R.style.bzv_h8)
        } else {
            sponsoredTextView.setTextAppearance(context, R.style.bzv_h8)
        }
        sponsoredTextView.setTextColor(ContextCompat.getColor(context, R.color.bz_text_description))
        sponsoredTextView.includeFontPadding = false
        sponsoredTextView.setText(R.string.default_sponsored_text)
        return sponsoredTextView
    }
}
