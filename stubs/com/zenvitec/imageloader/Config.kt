// Stand-in for the com.zenvitec image loading library's loader configuration (absent): cache, bitmap, priority and
// timeouts, with the library's defaults.
package com.zenvitec.imageloader

import android.graphics.Bitmap

class Config {
    class CacheConfig {
        var isMemoryCached: Boolean = true
        var isDiskCached: Boolean = true
        var cacheDirectoryName: String = "zenvitec-images"
        var maxCacheSize: Long = 50L * 1024 * 1024
    }

    class TimeoutConfig {
        var connectTimeoutLimit: Long = 5_000
        var readTimeoutLimit: Long = 20_000
    }

    val cacheConfig = CacheConfig()
    val timeoutConfig = TimeoutConfig()
    var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    var priority: ImageLoader.Priority = ImageLoader.Priority.MEDIUM
}

/** A configuration with the defaults, changed by block. */
fun imageLoaderConfig(block: Config.() -> Unit): Config = Config().apply(block)
