// Stand-in for com.zenvitec.buzzad.benefit.presentation.feed.ad.HtmlAdView of the com.zenvitec SDK (absent): an HTML
// ad's markup in a web view; reports when the page has loaded or failed.
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeHtml

class HtmlAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    interface HtmlAdEventListener {
        fun onHtmlLoadFailed(throwable: Throwable)
        fun onHtmlLoaded()
        fun onClicked()
        fun onImpressed()
    }

    private var listener: HtmlAdEventListener? = null

    fun setOnHtmlAdEventListener(listener: HtmlAdEventListener) {
        this.listener = listener
    }

    fun show(ad: Ad) {
        val creative = ad.creative as? CreativeHtml
        if (creative == null) {
            listener?.onHtmlLoadFailed(IllegalArgumentException("Not an HTML ad: ${ad.id}"))
            return
        }
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onHtmlLoaded()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                listener?.onHtmlLoadFailed(IllegalStateException(error.description.toString()))
            }
        }
        loadDataWithBaseURL(null, creative.html, "text/html", "UTF-8", null)
    }

    fun onDestroy() {
        listener = null
        destroy()
    }
}
