/*
 * A default pop message view that inflates a preview layout into itself and shows a title plus a
 * countdown description. getMessage reads the title back. updateIcon loads the logo from a URL and
 * keeps the button area hidden unless that load succeeds. The reported countdown length is fixed
 * at five seconds.
 */
package com.zenvitec.buzzad.benefit.pop.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.imageLoaderOptions

internal class DefaultPopCustomMessageView(context: Context) : PopCustomMessageView(context) {
  private val titleView: TextView
  private val descriptionView: TextView
  private val buttonLayout: ViewGroup
  private val logoImage: ImageView

  init {
    // Passing this as the root attaches the layout's children to this view, so the findViewById
    // calls below resolve them.
    LayoutInflater.from(context).inflate(R.layout.bz_view_custom_preview_message, this)
    titleView = findViewById(R.id.textTitle)
    descriptionView = findViewById(R.id.textDescription)
    buttonLayout = findViewById(R.id.layoutButton)
    logoImage= findViewById(R.id.logoImage)
  }

  override fun getMessage(): String {
    return titleView.text.toString()
  }

  override fun updateIcon(iconUrl: String?) {
    // The button area is hidden when loading starts or fails, and it is shown only on success.
    val options = imageLoaderOptions {
      setImageLoaderListener(object : Options.ImageLoaderListener {
        override fun onStart() {
          buttonLayout.visibility = View.GONE
        }

        override fun onSuccess() {
          buttonLayout.visibility = View.VISIBLE
        }

        override fun onError(e: Exception) {
          buttonLayout.visibility = View.GONE
        }
      })
    }
    BuzzImageLoader(context).displayImage(iconUrl, logoImage, options)
  }

  override fun updateView(message: String?, remainSeconds: Int) {
    titleView.text = message
    // remainSeconds fills the description's format argument.
    descriptionView.text = context.getString(R.string.bz_pop_message_view_description, remainSeconds)
  }

  override fun getDurationInSeconds(): Int {
    return 5
  }
}
