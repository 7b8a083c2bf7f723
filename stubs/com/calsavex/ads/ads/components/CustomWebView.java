// Stand-in for the DisplayIO SDK's ad WebView: loads the ad markup, reports page start, finish and failure, hands link taps out as clicks and hosts the MRAID bridge.
package com.calsavex.ads.ads.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.mraid.bridge.MraidBridge;

public class CustomWebView extends SafeWebView {

    /** A link the user opened: the ad's click. */
    public interface a {
        void a(String url);
    }

    /** The markup could not be loaded (or the renderer died). */
    public interface b_2 {
        void a();
    }

    public interface c_2 {
        void onPageFinished();
    }

    /** The page started loading. */
    public interface d_2 {
        void a();
    }

    /**
     * Defines window.mraid over the bridge object and mraidController, which the SDK calls to
     * send events to the page.
     */
    private static final String MRAID_JS = "<script>(function(){var b=window.mraidBridge,l={};"
            + "window.mraidController={triggerEvent:function(e,a){(l[e]||[]).slice().forEach(function(f){f.apply(null,a);});}};"
            + "var m={addEventListener:function(e,f){(l[e]=l[e]||[]).push(f);},"
            + "removeEventListener:function(e,f){l[e]=(l[e]||[]).filter(function(g){return g!==f;});},"
            + "getExpandProperties:function(){return JSON.parse(b.getExpandProperties());},"
            + "setExpandProperties:function(p){b.setExpandProperties(JSON.stringify(p));},"
            + "getOrientationProperties:function(){return JSON.parse(b.getOrientationProperties());},"
            + "setOrientationProperties:function(p){b.setOrientationProperties(JSON.stringify(p));},"
            + "createCalendarEvent:function(p){b.createCalendarEvent(JSON.stringify(p));}};"
            + "['getMaxSize','getScreenSize','getDefaultPosition','getCurrentPosition','getCurrentAppOrientation']"
            + ".forEach(function(n){m[n]=function(){return JSON.parse(b[n]());};});"
            + "['getVersion','getPlacementType','getState','isViewable','supports','open','close','unload','resize',"
            + "'playVideo','useCustomClose','adLoaded','fallback'].forEach(function(n){if(!m[n])m[n]=function(x){return b[n](x);};});"
            + "window.mraid=m;})();</script>";

    private a externalUrlClickListener;
    private b_2 errorListener;
    private c_2 pageFinishedListener;
    private d_2 pageStartedListener;

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageStartedListener != null) {
                    pageStartedListener.a();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageFinishedListener != null) {
                    pageFinishedListener.onPageFinished();
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (externalUrlClickListener != null) {
                    externalUrlClickListener.a(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && errorListener != null) {
                    errorListener.a();
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                if (errorListener != null) {
                    errorListener.a();
                }
                return true;
            }
        });
    }

    public void setExternalUrlClickListener(a listener) {
        externalUrlClickListener = listener;
    }

    public void b(b_2 listener) {
        errorListener = listener;
    }

    public void c(c_2 listener) {
        pageFinishedListener = listener;
    }

    public void d(d_2 listener) {
        pageStartedListener = listener;
    }

    /** Adds the MRAID bridge for the controller, as window.mraidBridge. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void i(MraidBridge.BridgeController controller) {
        addJavascriptInterface(new MraidBridge(new Handler(Looper.getMainLooper()), controller), "mraidBridge");
    }

    /** Loads the ad markup, with mraid defined first. */
    public void k(String markup) {
        loadDataWithBaseURL("https://localhost/", MRAID_JS + markup, "text/html", "utf-8", null);
    }

    public int getContentWidth() {
        return computeHorizontalScrollRange();
    }
}
