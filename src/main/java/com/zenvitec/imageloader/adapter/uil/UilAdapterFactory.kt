/*
 * Builds UilAdapter objects backed by UIL's process-wide ImageLoader. create(config) first
 * initializes that loader once, with a configuration derived from Config: default display options,
 * disk cache, thread priority and download timeouts. It then wraps the loader together with the
 * config. create() does the same with whatever imageLoaderConfig yields for an empty block.
 * createDiskCache tries up to three cache locations, logging each IOException before moving on to
 * the next.
 */
package com.zenvitec.imageloader.adapter.uil

import android.content.Context
import com.zenvitec.imageloader.Config
import com.zenvitec.imageloader.ImageLoader
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.ImageLoaderAdapterFactory
import com.zenvitec.imageloader.imageLoaderConfig
import com.zenvitec.lib.BuzzLog
import com.nostra13.universalimageloader.cache.disc.DiskCache
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import com.nostra13.universalimageloader.utils.StorageUtils
import java.io.File
import java.io.IOException

internal class UilAdapterFactory (private val context: Context): ImageLoaderAdapterFactory {
    fun createImageLoaderConfiguration(config: Config): ImageLoaderConfiguration{
        val uilConfigBuilder = ImageLoaderConfiguration.Builder(context)
        // These defaults apply to UilAdapter's option-less displayImage and preloadImage calls,
        // which pass no DisplayImageOptions of their own.
        uilConfigBuilder.defaultDisplayImageOptions( DisplayImageOptions.Builder()
                .cacheInMemory(config.cacheConfig.isMemoryCached)
                .cacheOnDisk(config.cacheConfig.isDiskCached)
                .bitmapConfig(config.bitmapConfig)
                .build())

        // Disk Cache
        uilConfigBuilder.diskCache(createDiskCache(config))

        // Priority
        uilConfigBuilder.threadPriority(when (config.priority) {
            // Maps onto Java thread priorities: LOW gives 1, MEDIUM gives 5 and HIGH gives 10.
            ImageLoader.Priority.LOW -> Thread.MIN_PRIORITY
            ImageLoader.Priority.MEDIUM -> Thread.NORM_PRIORITY
            ImageLoader.Priority.HIGH -> Thread.MAX_PRIORITY
        })

        // Timeout
        uilConfigBuilder.imageDownloader(BaseImageDownloader(
                context,
                config.timeoutConfig.connectTimeoutLimit.toInt(),
                config.timeoutConfig.readTimeoutLimit.toInt()
        ))

        // The connect and read limits are passed to BaseImageDownloader in milliseconds, after
        // conversion with toInt.
        return uilConfigBuilder.build()
    }

    /**
     * Tries three caches in order. First, an LRU cache capped at maxCacheSize in the app's
     * individual cache directory. Then the same LRU cache in a cacheDirectoryName folder under the
     * non-external cache directory. Finally, an unlimited cache with no reserve directory in the
     * default cache directory.
     */
    internal fun createDiskCache(config: Config): DiskCache {
        val cacheDir = try {
            LruDiskCache(
                StorageUtils.getIndividualCacheDirectory(context, config.cacheConfig.cacheDirectoryName),
                DefaultConfigurationFactory.createFileNameGenerator(),
                config.cacheConfig.maxCacheSize
            )
        } catch(e: IOException) {
            // The first failure is logged before the second location is tried.
            BuzzLog.e(TAG, e)
            try {
                // Fall back to the reserve cache directory
                LruDiskCache(
                    File(StorageUtils.getCacheDirectory(context, false), config.cacheConfig.cacheDirectoryName),
                    DefaultConfigurationFactory.createFileNameGenerator(),
                    config.cacheConfig.maxCacheSize
                )
            } catch(e: IOException) {
                // Only the LRU constructors are guarded here; the unlimited cache is built without
                // a catch.
                BuzzLog.e(TAG, e)
                // Last resort: unlimited cache in the default cache directory
                UnlimitedDiskCache(
                    StorageUtils.getCacheDirectory(context),
                    null,
                    DefaultConfigurationFactory.createFileNameGenerator()
                )
            }
        }
        return cacheDir
    }

    override fun create(): ImageLoaderAdapter {
        // The default settings come from the imageLoaderConfig builder, so changing its defaults
        // changes this adapter.
        return create(imageLoaderConfig { })
    }

    /**
     * UIL's ImageLoader is a process-wide singleton, and it is initialized only on the first call.
     * Later calls use their Config for the adapter's per-call defaults, but UIL keeps its first
     * configuration.
     */
    override fun create(config: Config): ImageLoaderAdapter {
        val uilImageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance()
        // Config reaches UIL's global settings only on this branch.
        if (!uilImageLoader.isInited) {
            val uilConfiguration = createImageLoaderConfiguration(config)
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(uilConfiguration)
        }

        return create(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), config)
    }

    /**
     * Takes a UIL loader directly and skips the initialization check, so the caller must supply an
     * initialized instance.
     */
    fun create(uilImageLoader: com.nostra13.universalimageloader.core.ImageLoader, config: Config): ImageLoaderAdapter {
        return UilAdapter(uilImageLoader, config)
    }

    companion object {
        private val TAG = UilAdapterFactory::class.java.name
    }
}
