// Stand-in for com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader of the com.zenvitec SDK (absent): local images only.
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.zenvitec.imageloader.ImageLoader
import com.zenvitec.imageloader.Options

/** Shows file: and content: images (no network here); any other URL is a load error. */
class BuzzImageLoader(private val context: Context) : ImageLoader(null) {
    override fun displayImage(url: String?, imageView: ImageView, options: Options?) {
        val listener = options?.imageLoaderListener
        listener?.onStart()
        try {
            val uri = Uri.parse(url ?: throw IllegalArgumentException("no url"))
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("cannot load $url")
            imageView.setImageBitmap(bitmap)
            listener?.onSuccess()
        } catch (e: Exception) {
            listener?.onError(e)
        }
    }
}
