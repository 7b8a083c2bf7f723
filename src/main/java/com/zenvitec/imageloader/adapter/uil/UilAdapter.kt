/*
 * Puts the ImageLoaderAdapter interface on top of a Universal Image Loader instance. The plain
 * displayImage and preloadImage forward straight to UIL with its default options. The Options
 * overload builds DisplayImageOptions for each call: every option that is set wins, and bitmap
 * config and caching fall back to the Config given at construction. createUilListener turns UIL's
 * ImageLoadingListener callbacks into Options.ImageLoaderListener calls.
 */
package com.zenvitec.imageloader.adapter.uil

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zenvitec.imageloader.Config
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.Options
import com.zenvitec.lib.BuzzLog
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

internal class UilAdapter (uil: com.nostra13.universalimageloader.core.ImageLoader, private val config: Config): ImageLoaderAdapter {
    private val imageLoader = uil

    /**
     * A null listener gives a null UIL listener. Cancellation is not reported, and a failure whose
     * failReason is null is dropped. Any other failure becomes an Exception with the message
     * "type: cause".
     */
    fun createUilListener(listener: Options.ImageLoaderListener?): ImageLoadingListener? =
            listener?.run {
                object : ImageLoadingListener {
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) = this@run.onSuccess()
                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) = failReason?.let { this@run.onError(Exception("${it.type}: ${it.cause}")) } ?: Unit
                    override fun onLoadingCancelled(imageUri: String?, view: View?) {}
                    override fun onLoadingStarted(imageUri: String?, view: View?) = this@run.onStart()
                }
            }

    override fun destroy() {
        imageLoader.destroy()
    }

    override fun displayImage(url: String?, view: ImageView) {
        imageLoader.displayImage(url, view)
    }

    override fun preloadImage(url: String?) {
        // Loads with no target view and no listener.
        imageLoader.loadImage(url, null)
    }

    override fun displayImage(url: String?, view: ImageView, options: Options) {
        // UIL fixes thread priority when it is initialized, so a priority given for one call is
        // only logged.
        if (options.priority != null) {
            BuzzLog.d(TAG, "UIL cannot loading priority after initialization")
        }

        val displayImageOptionsBuilder = DisplayImageOptions.Builder()

        // Each resource id is converted with toInt. Unset ids leave UIL's builder defaults in
        // place.
        options.imageOptions.loadingImageResourceId?.let {
            displayImageOptionsBuilder.showImageOnLoading(it.toInt())
        }

        options.imageOptions.errorImageResourceId?.let {
            displayImageOptionsBuilder.showImageOnFail(it.toInt())
        }

        options.imageOptions.emptyUrlImageResourceId?.let {
            displayImageOptionsBuilder.showImageForEmptyUri(it.toInt())
        }

        options.imageOptions.bitmapProcessor?.let {
            // The processor runs on each loaded bitmap before UIL displays it.
            displayImageOptionsBuilder.postProcessor { bitmap -> it.process(bitmap) }
        }

        // A set option overrides Config. For example, isMemoryCached = false disables memory
        // caching even when config.cacheConfig.isMemoryCached is true.
        options.imageOptions.bitmapConfig?.let {
            displayImageOptionsBuilder.bitmapConfig(it)
        } ?: displayImageOptionsBuilder.bitmapConfig(config.bitmapConfig)

        options.cacheOptions.isMemoryCached?.let {
            displayImageOptionsBuilder.cacheInMemory(it)
        } ?: displayImageOptionsBuilder.cacheInMemory(config.cacheConfig.isMemoryCached)

        options.cacheOptions.isDiskCached?.let {
            displayImageOptionsBuilder.cacheOnDisk(it)
        } ?: displayImageOptionsBuilder.cacheOnDisk(config.cacheConfig.isDiskCached)

        imageLoader.displayImage(url, view, displayImageOptionsBuilder.build(), createUilListener(options.imageLoaderListener))
    }

    companion object {
        private val TAG = UilAdapter::class.java.name
    }
}
