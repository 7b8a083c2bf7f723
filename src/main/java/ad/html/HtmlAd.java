/*
 * Shows an HTML ad creative in a CustomWebView held by a CloseableOverlay, and answers the page's
 * bridge queries about state, size, position and orientation. onPrepare builds the web view and
 * its container, loads the markup, and waits for the load either through page callbacks or a
 * countdown timer before it reports preload success or shows the fallback. initialize binds the
 * host activity; initWebView then attaches the content and calls showAd, which enables JavaScript,
 * sends the viewable, state and ready events and may schedule an auto-close. Events reach the page
 * as calls to mraidController.triggerEvent, and flags such as fallbackTriggered, preloaded,
 * reloading and readyFired are shared across these callbacks.
 */
package ad.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calsavex.ads.DioGenericActivity;
import com.calsavex.ads.ads.components.CustomWebView;

import ads.placement.AdLogger;
import ads.placement.DrawableIds;
import ads.placement.SpriteFrame;
import ads.interscroller.Ad;
import ads.media.cache.DeviceUtils;
import ads.mraid.bridge.CloseableOverlay;
import ads.mraid.bridge.MraidBridge.BridgeController;
import ads.mraid.bridge.VideoPlayer2;
import ads.error.ErrorLevel;
import ads.error.ErrorReportException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply onBeforeShow and may override onAfterLoad; the rest of the load, show and
 * close flow lives here.
 */
public abstract class HtmlAd extends Ad implements BridgeController
{
    private static final String TAG = "HtmlAd";
    public FrameLayout container;
    public CloseableOverlay layoutHelper;
    /**
     * MRAID state string: onPrepare sets "loading", showAd sets "default", and setState changes it
     * when the page asks.
     */
    public String state;
    /**
     * Holds allowOrientationChange and forceOrientation; onPrepare creates it and
     * setOrientationProperties updates it.
     */
    public JSONObject orientationProperties;
    public CustomWebView webView;
    public boolean viewable;
    /**
     * Set through setCloseButtonVisible. Once true it blocks preload success, keeps onAdLoaded
     * from marking the ad preloaded, stops the countdown timer and is what isExpanded reports.
     */
    public boolean fallbackTriggered;
    /**
     * Written only by setInteractive and returned by canResize.
     */
    public boolean playerReady;
    public ImageView closeButton;
    /**
     * Zero means load completion comes from page callbacks; any other value starts a countdown
     * timer of this many milliseconds in onPrepare.
     */
    public int loadTimeoutMs;
    /**
     * Makes sure the adLoadLatency metric is sent at most once per onPrepare.
     */
    public boolean latencyReported;
    public long loadStartTime;
    /**
     * Once true, logEvent ignores later SSL reports, so each instance logs at most one.
     */
    public boolean sslErrorReported;
    public AutoCloseTask autoCloseTask;
    /**
     * True while showAd reloads the page after re-enabling JavaScript, so that reload's
     * page-finished callback does not report preload success a second time.
     */
    public boolean reloading;
    /**
     * Makes sure the page gets the "ready" event only once per instance, even if showAd runs
     * again.
     */
    public boolean readyFired;

    public HtmlAd(String placement, JSONObject data, JSONObject extra)
    {
        super(placement, data, extra);
        // A missing key gives 0, which selects the page-callback path in onPrepare.
        loadTimeoutMs = data.optInt("adLoadTimeoutMS", 0);
        if (loadTimeoutMs > 0)
        {
            String message = "adLoaded Timeout detected " + loadTimeoutMs + " ms";
        }
    }

    /**
     * Builds a 19dp semi-transparent close icon at the top-start corner and puts it above the web
     * view. Precondition: container already has at least one child (the web view from onPrepare),
     * or adding at index 1 throws.
     */
    public final void addCloseButton()
    {
        int margin = Ad.dpToPx(8);
        int vertiacalPadding = Ad.dpToPx(1);
        int horizontalPadding = Ad.dpToPx(1);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Ad.dpToPx(19), Ad.dpToPx(19));
        layoutParams.gravity = Gravity.START;

        // HtmlAdTopClose ads push the button 50dp down and add an 8dp end margin; others get 8dp
        // top and start margins only.
        if (this instanceof HtmlAdTopClose) {
            layoutParams.setMargins(margin, Ad.dpToPx(50), margin, 0);
        } else {
            layoutParams.setMargins(margin, margin, 0, 0);
        }

        closeButton = new ImageView(contextRef.get().getApplicationContext());

        closeButton.setImageResource(DrawableIds.closeButtonIcon);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        // The int overload of setAlpha takes 0 to 255, so 130 is about 51 percent opacity.
        closeButton.setAlpha(130);
        closeButton.setLayoutParams(layoutParams);
        closeButton.setPadding(horizontalPadding, vertiacalPadding, horizontalPadding, vertiacalPadding);


        // Index 1 puts the icon right above the web view at index 0 and below any later children.
        container.addView(closeButton, 1);
    }

    /**
     * Order matters: the subclass hook runs first, the overlay renders, JavaScript is restored,
     * then the page gets viewableChange, stateChange "default" and, the first time only, "ready".
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void showAd()
    {
        onBeforeShow();

        webView.setBackgroundColor(Color.BLACK);
        layoutHelper.render();

        // JavaScript is off after release(); turning it back on needs a reload, and reloading
        // marks that reload so it is not counted as a new preload.
        if (webView.getSettings().getJavaScriptEnabled() == false)
        {
            webView.getSettings().setJavaScriptEnabled(true);
            reloading = true;
            webView.reload();
        }
        setVisible(true);
        setState("default");

        if (readyFired == false)
        {
            triggerMraidEvent("ready", new JSONArray());
            readyFired = true;
        }

        // The three ad settings are given in seconds and converted to milliseconds; only
        // xButtonCountdown has a non-zero default of 5.
        final int delayedXSeconds = adData.optInt("xButtonAfter", 0) * 1000; //in ms
        final int xDelay = adData.optInt("xButtonCountdown", 5) * 1000;
        final int autoClose = adData.optInt("autoClose", 0) * 1000;

        if (autoClose > 0)
        {
            // Auto-close never comes sooner than one second after xButtonAfter plus
            // xButtonCountdown. Example: xButtonAfter 2 and countdown 5 give 7000; autoClose 10
            // gives 10000 > 7000, so 10000 is used; autoClose 6 gives 6000, which is not greater,
            // so 8000 is used.
            int delay = autoClose > delayedXSeconds + xDelay ? autoClose : delayedXSeconds + xDelay + 1000;
            // The task is removed again when a web URL is clicked or destroy runs.
            webView.postDelayed(autoCloseTask, delay);
        }
    }

    /**
     * With no overlay (after release) a new one is made from the ad's context before it is
     * attached and shown; an existing overlay is reattached only if it has lost its content, and
     * only this branch adds the close button when watermarkEnabled is set.
     */
    public final void initWebView()
    {
        if (layoutHelper == null)
        {
            layoutHelper = new CloseableOverlay(contextRef.get());
            attachToLayout();
            showAd();
        }
        else
        {
            if (layoutHelper.getContentView() == null)
            {
                attachToLayout();
            }
            showAd();

            if (watermarkEnabled)
            {
                addCloseButton();
            }
        }
    }

    @Override
    public CustomWebView getWebView()
    {
        return webView;
    }

    /**
     * Applies the web view settings, installs the link-click handler, shows the ad right away if
     * it has already loaded, and finally runs the onAfterLoad hook.
     */
    public void configureWebView(Context context)
    {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setLoadWithOverviewMode(true);


        webView.setExternalUrlClickListener(new CustomWebView.a()
        {
            @Override
            public void a(String url)
            {
                // Only URLs that match Patterns.WEB_URL cancel the pending auto-close; other
                // schemes leave it scheduled.
                if (Patterns.WEB_URL.matcher(url).matches())
                {
                    webView.removeCallbacks(autoCloseTask);
                }

                // Records an impression first if there has not been one, so a click is never
                // counted without an impression.
                if (impressed == false)
                {
                    trackImpression();
                }


                trackClick();
                handleClick(url);
            }
        });


        // preloaded is set by onAdLoaded, unless a fallback had already been triggered.
        if (preloaded)
        {
            initWebView();
        }


        onAfterLoad();
    }

    /**
     * Pings the "imp" URL, or logs a tracking error when it is empty, and sends the impExtra
     * beacons in either case.
     */
    @Override
    public void onImpression()
    {

        String url = adData.optString("imp");
        if (url.length() > 0)
        {
            sendPingAsync(url);
            String message = "calling impression beacon: " + url;
        }
        else
        {
            Log.e(TAG, "Failed to get impression beacon");
            AdLogger.getInstance().logError("Cannot get impression beacon url.", ErrorLevel.ErrorLevelTrackingError);
        }
        sendExtraImpressions();
    }

    /**
     * Builds a guarded call such as: if(mraidController)
     * mraidController.triggerEvent("stateChange",["default"]); so nothing happens if the page has
     * not defined mraidController. The event name goes between quotes without escaping, so it must
     * not contain a double quote.
     */
    public void triggerMraidEvent(String event, JSONArray params)
    {
        String js = "if(mraidController) mraidController.triggerEvent(\"" + event + "\"," + params.toString() + ");";
        // KitKat and later use evaluateJavascript with a callback that ignores the result; older
        // versions run the script as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            webView.evaluateJavascript(js, new ValueCallback<String>()
            {
                @Override
                public void onReceiveValue(String s)
                {

                }
            });
        }
        else
        {
            webView.loadUrl("javascript:" + js);
        }
    }

    /**
     * Returns null through the callback when the web view is not laid out (zero size) or there is
     * no overlay. Otherwise it draws the web view into an ARGB_8888 bitmap of the same size and
     * sends it with the overlay size, view size, content size and visible bounds.
     */
    @Override
    public void requestScreenshot(final CaptureCallback callback)
    {
        if (webView == null || webView.getWidth() <= 0 || webView.getHeight() <= 0 || layoutHelper == null || layoutHelper.getOverlayLayout() == null) {
            callback.onCapture(null);
            return;
        }

        Bitmap b = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        webView.draw(c);

        Point locationOffset = new Point();
        Rect globalRect = new Rect();
        // Takes the overlay's global visible rect and its global origin;
        // DeviceUtils.subtractPointFromRect combines the two into visBounds.
        layoutHelper.getOverlayLayout().getGlobalVisibleRect(globalRect, locationOffset);
        Rect visBounds = DeviceUtils.subtractPointFromRect(globalRect, locationOffset);

        callback.onCapture(new SpriteFrame(
                b,
                layoutHelper.getOverlayLayout().getWidth(),
                layoutHelper.getOverlayLayout().getHeight(),
                webView.getWidth(),
                webView.getHeight(),
                webView.getContentWidth(),
                webView.getContentHeight(),
                visBounds
        ));
    }

    /**
     * Resets the load flags so a reused instance starts over, then builds the overlay, web view
     * and ad-sized container from the application context held by AdLogger, and hands the markup
     * to the web view. Any exception is logged with its stack trace and reported as a preload
     * error.
     */
    @Override
    public void onPrepare()
    {

        preloaded = false;
        fallbackTriggered = false;
        playerReady = false;
        latencyReported = false;

        AdLogger logger = AdLogger.getInstance();
        Context context = logger.getContext().getApplicationContext();
        layoutHelper = new CloseableOverlay(context);
        try
        {
            webView = new CustomWebView(context);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setPadding(0, 0, 0, 0);

            container = new FrameLayout(context);


            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMargins(0, 0, 0, 0);
            }
            webView.setLayoutParams(params);

            container.addView(webView);

            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(getAdWidth(), getAdHeight());
            container.setLayoutParams(containerParams);

            layoutHelper.setContentView(container);

            // The callback given here destroys the web view, closes the ad and reports a preload
            // error.
            webView.b(new CustomWebView.b_2()
            {
                @Override
                public void a()
                {
                    webView.destroy();
                    close2();
                    onPreloadError();
                }
            });

            if (loadTimeoutMs == 0)
            {
                webView.d(new CustomWebView.d_2()
                {
                    @Override
                    public void a()
                    {
                        // Start time for the latency metric; latency is measured from here to the
                        // page-finished callback.
                        loadStartTime = System.currentTimeMillis();
                    }
                });

                webView.c(new CustomWebView.c_2()
                {
                    @Override
                    public void onPageFinished()
                    {
                        // Example: a 2340 ms load gives 2.34, which %.1f formats as 2.3, so the
                        // metric is "adLoadLatency&adLoadLatencyVal=2.3". Locale.US keeps the
                        // decimal point a dot.
                        double latency = (System.currentTimeMillis() - loadStartTime) / 1000.0;

                        if (latencyReported == false)
                        {
                            trackMetric(String.format(Locale.US, "adLoadLatency&adLoadLatencyVal=%.1f", latency));
                            latencyReported = true;
                        }

                        // Neither a triggered fallback nor the reload started by showAd may report
                        // preload success.
                        if (fallbackTriggered == false && reloading == false)
                        {
                            onPreloadSuccess();
                        }

                        if (reloading == true)
                        {
                            reloading = false;
                        }
                    }
                });
            }
            else
            {
                String message = "Waiting for ad response... Start countdown timer " + loadTimeoutMs + " ms.";
                // Checks every 100 ms. Example with 3000 ms: if onAdLoaded sets preloaded at 1.2
                // s, the next tick reports success and cancels; if it never does, onFinish calls
                // showFallback at 3 s unless a fallback was already triggered.
                CountDownTimer adLoaded = new CountDownTimer(loadTimeoutMs, 100)
                {
                    @Override
                    public void onFinish()
                    {
                        if (preloaded)
                        {
                            onPreloadSuccess();
                        }
                        else
                        {
                            if (!fallbackTriggered) showFallback();
                        }
                    }

                    @Override
                    public void onTick(long i)
                    {
                        // cancel() only stops later ticks; the preloaded check below still runs on
                        // this tick.
                        if (fallbackTriggered) cancel();
                        if (preloaded)
                        {
                            onPreloadSuccess();
                            cancel();
                        }
                    }
                };
                adLoaded.start();
            }

            // Missing markup falls back to an empty "<html/>" document.
            String markup = adData.optString("markup", "<html/>");
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            // Set before the markup loads, so getState returns "loading" to any bridge call made
            // during the load.
            state = "loading";

            // These defaults are what getOrientationProperties reports until the page sets its
            // own.
            orientationProperties = new JSONObject();
            // put can only throw here for invalid values, which these constants are not.
            try {
                orientationProperties.put("allowOrientationChange", true);
                orientationProperties.put("forceOrientation", "none");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            webView.i(this);

            webView.k(markup);
            // Sent once the markup has been handed to the web view; trackMetric appends it to the
            // impression URL.
            trackMetric("adLoad");

            // Created last, so if an earlier step throws, autoCloseTask keeps its old value (null
            // on a first prepare).
            autoCloseTask = new AutoCloseTask();
        }
        catch (Exception e)
        {
            // Writes the stack trace into a string so it can go to logErrorWithTrace as well as to
            // standard error.
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            AdLogger.getInstance().logErrorWithTrace("preload ad error", writer.toString(), ErrorLevel.ErrorLevelError);

            e.printStackTrace();

            onPreloadError();
        }
    }

    /**
     * View.post queues the event on the web view's UI thread, so it may be called from any thread.
     * The page gets [errorCode, errorMessage].
     */
    @Override
    public void showError(final String errorCode, final String errorMessage)
    {
        webView.post(new Runnable()
        {
            @Override
            public void run()
            {
                JSONArray value = new JSONArray();
                value.put(errorCode);
                value.put(errorMessage);
                triggerMraidEvent("error", value);
            }
        });
    }

    @Override
    public boolean isViewable()
    {
        return viewable;
    }

    @Override
    public void destroy()
    {
        // Does nothing until initialize has bound a DioGenericActivity.
        if (activity == null) return;

        if (webView != null && autoCloseTask != null)
        {
            // Removing the task first keeps a pending auto-close from calling destroy a second
            // time.
            webView.removeCallbacks(autoCloseTask);
            autoCloseTask = null;
        }

        if (layoutHelper != null) layoutHelper.stop();

        activity.finish();
    }

    @Override
    public String getState()
    {
        return state;
    }

    /**
     * The context is held weakly, so this can return null once it has been collected.
     */
    @Override
    public Context getContext()
    {
        return contextRef.get();
    }

    /**
     * Precondition: activity is set. A value that matches neither landscape nor portrait leaves
     * orientationName null, and org.json's put with a null value stores nothing, so the
     * "orientation" key is left out. Example output: {"orientation":"portrait","locked":true}.
     */
    @Override
    public String getCurrentAppOrientation()
    {
        JSONObject result = new JSONObject();
        String orientationName = null;
        int orientation = activity.e();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            orientationName = "landscape";

        }
        else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            orientationName = "portrait";
        }

        // Counts as locked unless the requested orientation is UNSPECIFIED or SENSOR.
        boolean locked = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR;

        try
        {
            result.put("orientation", orientationName);
            result.put("locked", locked);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * Returns the content view's left, top, width and height converted with pxToDp, or {} when
     * there is no overlay or content view.
     */
    @Override
    public String getCurrentPosition()
    {
        JSONObject result = new JSONObject();

        try
        {
            if (layoutHelper != null && layoutHelper.getContentView() != null)
            {
                int x = layoutHelper.pxToDp(layoutHelper.getContentView().getLeft());
                int y = layoutHelper.pxToDp(layoutHelper.getContentView().getTop());
                result.put("x", x);
                result.put("y", y);

                int width = layoutHelper.pxToDp(layoutHelper.getContentView().getWidth());
                int height = layoutHelper.pxToDp(layoutHelper.getContentView().getHeight());
                result.put("width", width);
                result.put("height", height);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Same shape as getCurrentPosition, but measured from the overlay layout, so the page sees the
     * overlay's place as the default position.
     */
    @Override
    public String getDefaultPosition()
    {
        JSONObject result = new JSONObject();

        try
        {
            if (layoutHelper != null && layoutHelper.getOverlayLayout() != null)
            {
                int x = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getLeft());
                int y = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getTop());
                result.put("x", x);
                result.put("y", y);

                int width = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getWidth());
                int height = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getHeight());
                result.put("width", width);
                result.put("height", height);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Only the overlay's width and height in dp; {} without an overlay.
     */
    @Override
    public String getMaxSize()
    {
        JSONObject result = new JSONObject();

        try
        {
            if (layoutHelper != null && layoutHelper.getOverlayLayout() != null)
            {
                int width = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getWidth());
                int height = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getHeight());
                result.put("width", width);
                result.put("height", height);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Converts the device size from AdLogger with pxToDp. The overlay is needed only for that
     * conversion, so the result is {} without it.
     */
    @Override
    public String getScreenSize()
    {
        JSONObject result = new JSONObject();

        if (layoutHelper != null)
        {
            int width = layoutHelper.pxToDp(AdLogger.getInstance().deviceInfo.getWidth());
            int height = layoutHelper.pxToDp(AdLogger.getInstance().deviceInfo.getHeight());
            try
            {
                result.put("width", width);
                result.put("height", height);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return result.toString();
    }

    /**
     * Sets window.MRAID_ENV on the page to a JSON object with fixed version, sdk and sdkVersion
     * values, using the same script path as triggerMraidEvent.
     */
    @Override
    public void resetView()
    {
        JSONObject mraidEnvObj = new JSONObject();

        try
        {
            mraidEnvObj.put("version", "3.0");
            mraidEnvObj.put("sdk", "com.calsavex SDK");
            mraidEnvObj.put("sdkVersion", "4.5.2.1");

            String js = "window.MRAID_ENV = " + mraidEnvObj.toString() + ";";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                webView.evaluateJavascript(js, new ValueCallback<String>()
                {
                    @Override
                    public void onReceiveValue(String s)
                    {

                    }
                });
            }
            else
            {
                webView.loadUrl("javascript:" + js);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Ignores its input. getExpandProperties reports fixed values no matter what the page sets.
     */
    @Override
    public void setExpandProperties(String properties)
    {

    }

    /**
     * Reports the overlay size with useCustomClose false and isModal true; {} without an overlay.
     */
    @Override
    public String getExpandProperties()
    {
        JSONObject result = new JSONObject();
        try
        {
            if (layoutHelper != null && layoutHelper.getOverlayLayout() != null)
            {

                int width = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getWidth());
                int height = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getHeight());
                result.put("width", width);
                result.put("height", height);
                result.put("useCustomClose", false);
                result.put("isModal", true);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * Null only before onPrepare has run.
     */
    @Override
    public String getOrientationProperties()
    {
        if (orientationProperties != null)
        {
            return orientationProperties.toString();
        }
        else
        {
            return null;
        }
    }

    /**
     * Changes no view: it only stores the flag in fallbackTriggered, with the effects described on
     * that field, and logs that a fallback was triggered.
     */
    @Override
    public void setCloseButtonVisible(boolean visible)
    {
        fallbackTriggered = visible;
        AdLogger.getInstance().log("Fallback triggered", 3, "HtmlAd");
    }

    /**
     * The countdown timer and configureWebView read this flag; once a fallback is triggered, the
     * ad can no longer become preloaded.
     */
    @Override
    public void onAdLoaded()
    {
        if (fallbackTriggered == false)
        {
            preloaded = true;
        }
    }

    @Override
    public void setInteractive(boolean interactive)
    {
        playerReady = interactive;
    }

    /**
     * The argument is sent to the page as a one-element array, such as [true].
     */
    @Override
    public void setVisible(boolean visible)
    {
        // The flag is updated before the page is told, so isViewable already matches when the
        // page reacts.
        viewable = visible;
        JSONArray params = new JSONArray();
        params.put(visible);
        triggerMraidEvent("viewableChange", params);
    }

    /**
     * Reports only the first SSL error per instance, at warning level, with the URL, placement and
     * ad id attached; later calls return at once.
     */
    @Override
    public void logEvent(String message, String url)
    {

        if (sslErrorReported) return;

        JSONObject extra = new JSONObject();
        try
        {
            extra.put("url", url);
            extra.put("placementId", placement);
            extra.put("adId", adId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Log.e(TAG, "SslError: " + message);
        AdLogger instance = AdLogger.getInstance();
        instance.logErrorWithData("SslError: " + message, "", extra, ErrorLevel.ErrorLevelWarning);
        sslErrorReported = true;
    }

    /**
     * Precondition: the overlay exists. Any player tagged "videoPlayer" is removed first, so at
     * most one is present. A new VideoPlayer2 fills the overlay while the content and button views
     * are hidden. The start listener passes false to activity.h, and the end, error and complete
     * listeners pass true, show the content and button again and hide the player.
     */
    @Override
    public void playVideo(Uri url)
    {
        View currentlyPlaying = layoutHelper.getOverlayLayout().findViewWithTag("videoPlayer");
        if (currentlyPlaying != null)
        {
            layoutHelper.getOverlayLayout().removeView(layoutHelper.getOverlayLayout().findViewWithTag("videoPlayer"));
        }
        final VideoPlayer2 vp = new VideoPlayer2();
        vp.setOnStartListener(new VideoPlayer2.StartListener()
        {
            @Override
            public void onStart()
            {
                activity.h(false);
            }
        });
        vp.setOnEndListener(new VideoPlayer2.EndListener()
        {
            @Override
            public void onEnd()
            {
                activity.h(true);
                layoutHelper.getContentView().setVisibility(View.VISIBLE);
                if (layoutHelper.getButtonView() != null)
                {
                    layoutHelper.getButtonView().setVisibility(View.VISIBLE);
                }
                vp.getView().setVisibility(View.GONE);
            }
        });
        vp.setOnErrorListener(new VideoPlayer2.ErrorListener()
        {
            @Override
            public void onError(int what, int extra, String message)
            {
                activity.h(true);
                layoutHelper.getContentView().setVisibility(View.VISIBLE);
                if (layoutHelper.getButtonView() != null)
                {
                    layoutHelper.getButtonView().setVisibility(View.VISIBLE);
                }
                vp.getView().setVisibility(View.GONE);
            }
        });
        vp.setOnCompleteListener(new VideoPlayer2.CompleteListener()
        {

            @Override
            public void onComplete()
            {
                activity.h(true);
                layoutHelper.getContentView().setVisibility(View.VISIBLE);
                if (layoutHelper.getButtonView() != null)
                {
                    layoutHelper.getButtonView().setVisibility(View.VISIBLE);
                }
                vp.stop();
                vp.getView().setVisibility(View.GONE);
            }
        });
        // The player shows a timer, can be skipped once skipAfter is reached, shows a sound
        // control and is marked continuous.
        vp.setBooleanProperty("showTimer", true);

        vp.setBooleanProperty("skippable", true);
        vp.setIntProperty("skipAfter", 1);
        vp.setBooleanProperty("soundControl", true);
        vp.setBooleanProperty("continuous", true);

        vp.initialize((contextRef.get()));

        vp.getView().setTag("videoPlayer");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        vp.getView().setBackgroundColor(Color.BLACK);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        vp.setBackground(colorDrawable);

        // Playback starts at position 0.0 before the view is added; INVISIBLE keeps the hidden
        // content's layout space for when it is shown again.
        vp.play(url, 0.0);
        layoutHelper.getOverlayLayout().addView(vp.getView(), params);
        layoutHelper.getContentView().setVisibility(View.INVISIBLE);
        if (layoutHelper.getButtonView() != null)
            layoutHelper.getButtonView().setVisibility(View.INVISIBLE);
    }


    /**
     * Reports whatever setInteractive last stored.
     */
    @Override
    public boolean canResize()
    {
        return playerReady;
    }

    /**
     * Each key is applied only when an activity is bound; it is stored in orientationProperties
     * first, then the activity's orientation is requested. forceOrientation is handled second, so
     * it wins: {"allowOrientationChange":false,"forceOrientation":"landscape"} requests NOSENSOR
     * and then SENSOR_LANDSCAPE. Invalid JSON, or a wrong type for a key, is caught and skips the
     * rest.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void setOrientationProperties(String properties)
    {
        try
        {
            JSONObject obj = new JSONObject(properties);

            if (obj.has("allowOrientationChange") && activity != null)
            {
                boolean allowOrientationChange = obj.getBoolean("allowOrientationChange");
                try
                {
                    orientationProperties.put("allowOrientationChange", allowOrientationChange);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // false locks the orientation to NOSENSOR, and getCurrentAppOrientation then
                // reports it as locked; true returns it to UNSPECIFIED.
                if (allowOrientationChange == false)
                {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                }
                else
                {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }

            if (obj.has("forceOrientation") && activity != null)
            {
                String forceOrientation = obj.getString("forceOrientation");

                try
                {
                    orientationProperties.put("forceOrientation", forceOrientation);
                    switch (forceOrientation)
                    {
                        case "portrait":
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            break;
                        case "landscape":
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            break;
                        // Any other value, including "none", removes the forced orientation.
                        default:
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            break;
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A web view without a parent is wrapped in a new FrameLayout of the ad's size. Otherwise its
     * current parent becomes the content view, which requires that parent to be a FrameLayout,
     * such as the container from onPrepare.
     */
    public final void attachToLayout()
    {
        if (webView.getParent() == null)
        {
            FrameLayout newLayout = new FrameLayout(contextRef.get().getApplicationContext());
            newLayout.addView(webView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getAdWidth(), getAdHeight());
            newLayout.setLayoutParams(params);

            layoutHelper.setContentView(newLayout);
        }
        else
        {
            layoutHelper.setContentView((FrameLayout) webView.getParent());
        }
    }

    @Override
    public void setState(String state)
    {

        // Stored before the event is sent, so getState already returns the new state when the
        // page reacts.
        this.state = state;

        JSONArray params = new JSONArray();

        params.put(this.state);

        triggerMraidEvent("stateChange", params);

    }

    /**
     * Used by both the link-click handler and openUrl; logs a tracking error when clickTracking is
     * missing.
     */
    public void trackClick()
    {
        String clickTrackingUrl = adData.optString("clickTracking");
        if (clickTrackingUrl.length() > 0)
        {
            Ad.sendPingAsync(clickTrackingUrl);
        }
        else
        {
            AdLogger.getInstance().logError("Cannot find clickTracking url", ErrorLevel.ErrorLevelTrackingError);
        }
    }

    /**
     * The click is notified and tracked before the browser is launched, so both still happen if no
     * app can open the URL. FLAG_ACTIVITY_NEW_TASK is needed because the logger's context may not
     * be an activity.
     */
    @Override
    public void openUrl(Uri url)
    {
        if (eventListener != null)
        {
            eventListener.onAdClicked(this);
        }

        trackClick();

        try
        {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, url);
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdLogger logger = AdLogger.getInstance();
            logger.getContext().startActivity(browserIntent);
        }
        catch (Exception e)
        {
            AdLogger.getInstance().logError("Cannot start activity with action ACTION_VIEW", ErrorLevel.ErrorLevelError);
            e.printStackTrace();
        }
    }

    /**
     * Example: an imp of "imp?id=7" with metric adLoad pings "imp?id=7&metric=adLoad". The "&"
     * separator requires imp to already have a query string.
     */
    public void trackMetric(String metric)
    {
        String impressionUrl = adData.optString("imp");
        if (impressionUrl.length() > 0)
        {
            String url = impressionUrl + "&metric=" + metric;
            String message = "calling " + metric + " metric beacon on " + url;
            Ad.sendPingAsync(url);
        }
        else
        {
            AdLogger.getInstance().logError("Cannot build url to track metric: " + metric + ". Parameter 'imp' is empty. ", ErrorLevel.ErrorLevelTrackingError);
        }
    }

    /**
     * Returns fallbackTriggered, the flag set by setCloseButtonVisible.
     */
    @Override
    public boolean isExpanded()
    {
        return fallbackTriggered;
    }

    /**
     * Sends [visibility, {x, y, width, height}], where the rect is the overlay's global visible
     * area in dp; with no overlay no event is sent, and if the JSON fails the rect is left out.
     */
    public void sendExposure(int visibility)
    {
        JSONArray params = new JSONArray();
        params.put(visibility);
        JSONObject exposedRect = new JSONObject();
        if (layoutHelper == null) return;
        try
        {
            Rect rect = new Rect();
            layoutHelper.getOverlayLayout().getGlobalVisibleRect(rect);
            int x = layoutHelper.pxToDp(rect.left);
            int y = layoutHelper.pxToDp(rect.top);
            int width = layoutHelper.pxToDp(rect.width());
            int height = layoutHelper.pxToDp(rect.height());

            exposedRect.put("x", x);
            exposedRect.put("y", y);
            exposedRect.put("width", width);
            exposedRect.put("height", height);

            params.put(exposedRect);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        triggerMraidEvent("exposureChange", params);
    }

    /**
     * A missing impExtra key, or an element that is not a String, throws; the catch logs it and
     * stops any remaining beacons.
     */
    public final void sendExtraImpressions()
    {
        try
        {
            JSONArray impBeacons = adData.getJSONArray("impExtra");
            if (impBeacons.length() > 0)
            {
                for (int i = 0; i < impBeacons.length(); i++)
                {
                    String url = (String) impBeacons.get(i);
                    sendPingAsync(url);
                    String message = "Calling Extra impression beacon: " + url;
                }
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to get extra impression beacons  " + e);
        }
    }

    /**
     * Turning JavaScript off makes the next showAd re-enable it and reload. Clearing layoutHelper
     * makes the next initWebView build a new overlay.
     */
    public void release()
    {
        if(webView!=null){
            webView.getSettings().setJavaScriptEnabled(false);
        }
        if (layoutHelper != null && layoutHelper.getContentView() != null)
        {
            layoutHelper.destroy();
        }
        layoutHelper = null;
    }

    /**
     * Runs first in showAd, before the overlay renders and before any event reaches the page.
     */
    public abstract void onBeforeShow();

    /**
     * Keeps the context; a DioGenericActivity becomes the activity the ad is shown in, with the
     * ad's overlay as its content (an end card replaces the video this way).
     */
    @Override
    public void initialize(Context context) throws ErrorReportException
    {
        // Held weakly, so the ad does not keep the context alive on its own.
        contextRef = new WeakReference<>(context);
        // Other context types leave activity unchanged, so destroy, the orientation methods and
        // playVideo still depend on an earlier DioGenericActivity.
        if (context instanceof DioGenericActivity)
        {
            activity = (DioGenericActivity) context;
            // The overlay is set as content only when it has no parent, since Android rejects
            // adding a view that already has one.
            if (layoutHelper != null && layoutHelper.getOverlayLayout().getParent() == null)
            {
                activity.setContentView(layoutHelper.getOverlayLayout());
            }
        }
    }


    /**
     * Empty hook, run as the last step of configureWebView.
     */
    public void onAfterLoad()
    {
    }

    /**
     * Posted by showAd on the web view after the computed delay. Running it calls destroy, which
     * finishes the activity; a web-URL click or destroy removes it first.
     */
    public class AutoCloseTask implements Runnable
    {

        @Override
        public void run()
        {
            destroy();
        }
    }
}
