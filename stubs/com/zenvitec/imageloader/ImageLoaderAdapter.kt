// Stand-in for the com.zenvitec image loading library's adapter interface (absent).
package com.zenvitec.imageloader

import android.widget.ImageView

interface ImageLoaderAdapter {
    fun destroy()
    fun displayImage(url: String?, view: ImageView)
    fun displayImage(url: String?, view: ImageView, options: Options)
    fun preloadImage(url: String?)
}
