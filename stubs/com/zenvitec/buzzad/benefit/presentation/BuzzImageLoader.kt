// Stand-in for com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader of the com.zenvitec SDK (absent): the SDK's loader through the UIL adapter.
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import com.zenvitec.imageloader.ImageLoader
import com.zenvitec.imageloader.adapter.uil.UilAdapterFactory

/** Loads image URLs and file:// / content:// URIs through Universal Image Loader (set up once, on first use). */
class BuzzImageLoader(context: Context) : ImageLoader(UilAdapterFactory(context.applicationContext).create())
