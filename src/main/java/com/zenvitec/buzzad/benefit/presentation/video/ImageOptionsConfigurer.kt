/*
 * Hands the image loader's image options to PlaceholderImageConfigurer, which sets their
 * placeholders.
 */
package com.zenvitec.buzzad.benefit.presentation.video

import com.zenvitec.imageloader.Options

internal object ImageOptionsConfigurer {

    fun configure(options: Options) {
        options.imageOptions(PlaceholderImageConfigurer::applyPlaceholders)
    }
}
