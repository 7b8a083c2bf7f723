// Stand-in for the com.zenvitec image loading library's loader (absent): loads through an adapter (e.g. UIL).
package com.zenvitec.imageloader

import android.widget.ImageView

open class ImageLoader(private val adapter: ImageLoaderAdapter) {
    fun displayImage(url: String?, imageView: ImageView, options: Options?) {
        if (options == null) adapter.displayImage(url, imageView) else adapter.displayImage(url, imageView, options)
    }

    fun displayImage(url: String?, imageView: ImageView) = displayImage(url, imageView, null)

    enum class Priority {
        LOW,
        MEDIUM,
        HIGH,
    }
}
