/*
 * Puts one bundled drawable in every placeholder slot, so the same image shows while loading,
 * after a load error and when the URL is empty.
 */
package com.zenvitec.buzzad.benefit.presentation.video

import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.imageloader.Options

internal object PlaceholderImageConfigurer {

    fun applyPlaceholders(options: Options.ImageOptions) {
        val placeholderImage = R.drawable.bz_ic_placeholder
        options.setLoadingImageResourceId(placeholderImage)
        options.setErrorImageResourceId(placeholderImage)
        options.setEmptyUrlImageResourceId(placeholderImage)
    }
}
