// Stand-in for the com.zenvitec image loading library's adapter factory interface (absent).
package com.zenvitec.imageloader

interface ImageLoaderAdapterFactory {
    fun create(): ImageLoaderAdapter
    fun create(config: Config): ImageLoaderAdapter
}
