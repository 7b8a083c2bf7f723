// Stand-in for the com.zenvitec image loading library's loader (absent): loads through an adapter (e.g. UIL).
package com.zenvitec.imageloader

class ImageLoader(private val adapter: ImageLoaderAdapter) {
    enum class Priority {
        LOW,
        MEDIUM,
        HIGH,
    }
}
