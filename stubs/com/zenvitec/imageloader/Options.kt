// Stand-in for the com.zenvitec image loading library's per-call options (absent); an option left null falls back to
// the loader's configuration.
package com.zenvitec.imageloader

import android.graphics.Bitmap

class Options {
    interface ImageLoaderListener {
        fun onStart()
        fun onSuccess()
        fun onError(exception: Exception)
    }

    fun interface BitmapProcessor {
        fun process(bitmap: Bitmap): Bitmap
    }

    class ImageOptions {
        private var loadingImage: Int? = null
        private var errorImage: Int? = null
        private var emptyUrlImage: Int? = null
        val loadingImageResourceId: Int? get() = loadingImage
        val errorImageResourceId: Int? get() = errorImage
        val emptyUrlImageResourceId: Int? get() = emptyUrlImage
        var bitmapProcessor: BitmapProcessor? = null
        var bitmapConfig: Bitmap.Config? = null

        fun setLoadingImageResourceId(resourceId: Int) {
            loadingImage = resourceId
        }

        fun setErrorImageResourceId(resourceId: Int) {
            errorImage = resourceId
        }

        fun setEmptyUrlImageResourceId(resourceId: Int) {
            emptyUrlImage = resourceId
        }
    }

    class CacheOptions {
        var isMemoryCached: Boolean? = null
        var isDiskCached: Boolean? = null
    }

    val imageOptions = ImageOptions()
    val cacheOptions = CacheOptions()
    var priority: ImageLoader.Priority? = null
    var imageLoaderListener: ImageLoaderListener? = null

    fun imageOptions(block: (ImageOptions) -> Unit): Options {
        block(imageOptions)
        return this
    }
}
