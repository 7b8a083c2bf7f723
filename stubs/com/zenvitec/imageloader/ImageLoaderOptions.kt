// Stand-in for com.zenvitec.imageloader.imageLoaderOptions of the image loading library (absent): builds per-call options.
package com.zenvitec.imageloader

fun imageLoaderOptions(block: ImageLoaderOptionsBuilder.() -> Unit): Options = ImageLoaderOptionsBuilder(Options()).apply(block).options
