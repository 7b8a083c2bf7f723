// Stand-in for the receiver of com.zenvitec.imageloader.imageLoaderOptions of the image loading library (absent).
package com.zenvitec.imageloader

class ImageLoaderOptionsBuilder(val options: Options) {
    fun setImageLoaderListener(listener: Options.ImageLoaderListener) {
        options.imageLoaderListener = listener
    }
}
