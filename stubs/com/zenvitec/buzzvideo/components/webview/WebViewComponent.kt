// Stand-in for the com.zenvitec video SDK's landing page view (absent): the campaign's landing URL under the video.
package com.zenvitec.buzzvideo.components.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.zenvitec.buzzvideo.components.UiComponent
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.Store

class WebViewComponent<T : BuzzVideoAppStateContainer>(container: ViewGroup, private val store: Store<T>) : UiComponent {
    private val webView = WebView(container.context).apply {
        id = View.generateViewId()
        visibility = View.GONE
    }

    init {
        container.addView(webView)
    }

    override val containerId: Int
        get() = webView.id

    override fun registerStore() {
    }

    override fun releaseStore() {
    }

    fun show() {
        if (webView.url == null) {
            webView.loadUrl(store.state.buzzVideoState().campaignState.url)
        }
        webView.visibility = View.VISIBLE
    }

    fun hide() {
        webView.visibility = View.GONE
    }

    fun pause() {
        webView.onPause()
    }

    fun resume() {
        webView.onResume()
    }
}
