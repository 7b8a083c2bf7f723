/*
 * Chooses and builds the full-screen ad object for a creative type, then drives each ad's
 * lifecycle inside a host activity. create returns nothing unless a context exists and the device
 * has WebView; HTML-style types become InterstitialHtmlAd and VAST video becomes VastVideoAd.
 * InterstitialHtmlAd configures its closeable overlay in onBeforeShow. Its show then puts that
 * overlay into the activity and, after the first layout, reports the overlay's size and exposure
 * to the creative as MRAID events. VastVideoAd sets up the player in show, wires completion,
 * close, error and ready callbacks, and may preload and display an end card near the end of
 * playback.
 */
package ads.interscroller;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.calsavex.ads.DioActivity;
import com.calsavex.ads.DioGenericActivity;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.placement.AdLogger;
import ads.error.ErrorReportException;
import ad.html.BaseVideoAd;
import ad.html.HtmlAd;
import ads.mraid.bridge.CloseableOverlay;
import ads.mraid.bridge.EndCard;
import ads.mraid.bridge.OmidManager;
import ads.mraid.bridge.VideoPlayer;

/**
 * Factory class which knows how to build correct Ad object
 * for the creativeType and placement.
 */

public class AdFactory {

    /**
     * Returns null when the logger has no context or the device lacks the WebView feature, and
     * also for any creative type not matched below. A null creativeType throws
     * NullPointerException at the switch, because switching on a String calls its hashCode.
     */
    public static Ad create(String creativeType, String placement, JSONObject adData, JSONObject metadata) {
        Context c = AdLogger.getInstance().getContext();
        if (c == null || !c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW)) {
            return null;
        }

        Ad ad;
        switch (creativeType) {
            // The three HTML-style types share one class, and all three are stored with creative
            // type "html".
            case "html":
            case "jsTag":
            case "mraidTag":
                ad = new AdFactory.InterstitialHtmlAd(placement, adData, metadata);
                ad.setCreativeType("html");
                return ad;
            case "videoVast":
                ad = new VastVideoAd(placement, adData, metadata);
                ad.setCreativeType("videoVast");
                return ad;
        }

        return null;
    }


    /**
     * Interstitial HTML/MRAID ad shown in a closeable overlay inside the host activity. Several
     * lifecycle methods here read the inherited layoutHelper and webView fields.
     */
    public static class InterstitialHtmlAd extends HtmlAd {
        public InterstitialHtmlAd(String placement, JSONObject adData, JSONObject metadata) {
            super(placement, adData, metadata);
        }

        @Override
        public void onResume() {
            // Resume restarts the close-button countdown from the seconds left and pause stops
            // it. Both do nothing while layoutHelper is null.
            if (layoutHelper != null) {
                layoutHelper.startCountdown();
            }
        }

        @Override
        public void onPause() {
            if (layoutHelper != null) {
                layoutHelper.cancelTimer();
            }
        }

        @Override
        public void onAfterLoad() {
            int deviceWidthDp = AdLogger.getInstance().deviceInfo.getWidth();
            // Scale percent is the device width (in pixels) over the ad width, times 100. For
            // example, 360 / 480 * 100 gives 75. A zero width gives Infinity, which Math.round
            // turns into Long.MAX_VALUE; the int cast truncates that to -1, so the check below
            // skips it.
            int initialScale = (int) Math.round((new Double(deviceWidthDp) / new Double(getAdWidth()) * 100));

            // When the scale is negative, setInitialScale is not called and the WebView keeps its
            // default zoom.
            if (initialScale >= 0) {
                webView.setInitialScale(initialScale);
            }
        }

        @Override
        public void onBeforeShow() {
            // layoutHelper is used here without a null check, unlike in onResume and onPause, so
            // it must already exist when onBeforeShow runs. The option flags go into layoutHelper
            // before any listener is set.
            layoutHelper.putBoolean("closeButton", true);
            layoutHelper.putBoolean("rotate", false);
            layoutHelper.putBoolean("mraidAd", true);
            layoutHelper.putBoolean("vastAd", true);

            // The 5 dp padding is converted to pixels and later applied to all four sides of the
            // content view, while the overlay's own paddingX and paddingY options are zero.
            int adVerticalPadding = Ad.dpToPx(5);
            layoutHelper.putInt("paddingY", 0);
            layoutHelper.putInt("paddingX", 0);

            // xButtonCountdown defaults to 5 and is multiplied by 1000, so the default gives a
            // closeButtonDelay of 5000 and a value of 3 gives 3000.
            int beforeCloseCountdown = adData.optInt("xButtonCountdown", 5) * 1000;
            layoutHelper.putInt("closeButtonDelay", beforeCloseCountdown);

            // When the overlay reports it is hidden, the ad is made invisible, its state is set to
            // "hidden" and it is destroyed, in that order. The back-key handler below uses the
            // same sequence.
            layoutHelper.setHiddenListener(new CloseableOverlay.HiddenListener() {
                @Override
                public void onHidden() {
                    setVisible(false);
                    setState("hidden");
                    destroy();
                }
            });

            View adView = layoutHelper.getContentView();
            // The visibility check on the content view is scheduled with a value of 1000 right
            // away, before the shown listener fires.
            scheduleVisibilityCheck(adView, 1000);

            // Once the overlay is shown, its background fades over 500 ms from fully transparent
            // white to a dark gray with alpha 178. An OMID session is then opened for the web view
            // with the button view passed in its array, the impression is tracked, and an exposure
            // of 100 is sent 100 ms later.
            layoutHelper.setShownListener(new CloseableOverlay.ShownListener() {
                @Override
                public void onShown() {
                    int alphaFrom = Color.argb(0, 255, 255, 255);
                    int alphaTo = Color.argb(178, 25, 25, 25);

                    ObjectAnimator anim = ObjectAnimator.ofObject(
                            layoutHelper.getOverlayLayout(),
                            "backgroundColor",
                            new ArgbEvaluator(),
                            alphaFrom,
                            alphaTo);
                    anim.setDuration(500);
                    anim.start();

                    setOmidSession(OmidManager.getInstance().createHtmlSession(webView, new View[]{layoutHelper.getButtonView()}));
                    trackImpression();
                    Handler exposeHandler = new Handler();
                    exposeHandler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The delayed exposure is sent only if layoutHelper is still
                                    // set when the runnable fires.
                                    if (layoutHelper != null) {
                                        sendExposure(100);
                                    }
                                }
                            }, 100);
                }
            });

            // Padding and the card background are applied only when the overlay returns a content
            // view. A null view skips both, though it was still passed to scheduleVisibilityCheck
            // above.
            if (adView != null) {
                adView.setPadding(adVerticalPadding, adVerticalPadding, adVerticalPadding, adVerticalPadding);

                // setBackground needs API 16, so older devices keep the view's existing
                // background. The card gets 15 px rounded corners, a 3 px black stroke and a white
                // fill.
                if (Build.VERSION.SDK_INT >= 16) {
                    GradientDrawable gd = new GradientDrawable(
                            GradientDrawable.Orientation.TL_BR,
                            new int[]{Color.parseColor("#AAAAAA"), Color.parseColor("#DDDDDD")});
                    gd.setCornerRadius(15f);
                    gd.setStroke(3, Color.parseColor("#000000"));
                    gd.setColor(Color.WHITE);

                    adView.setBackground(gd);
                }
            }

            // After the overlay loads, a missing activity ends the callback here; otherwise the
            // web view gets a key listener. Only a back-key ACTION_DOWN is consumed and closes the
            // ad. The matching ACTION_UP and all other keys return false, so they go on to default
            // handling.
            layoutHelper.setLoadListener(new CloseableOverlay.LoadListener() {
                @Override
                public void onLoaded() {
                    if (activity == null) {
                        return;
                    }
                    activity.h(true);

                    WebView content = getWebView();
                    if (content != null) {
                        content.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                                    setVisible(false);
                                    setState("hidden");
                                    destroy();
                                    return true;
                                }

                                return false;
                            }
                        });
                    }
                }
            });
        }

        /**
         * The superclass teardown runs before the WebView is destroyed, and a null webView skips
         * the destroy.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            if (webView != null) {
                webView.destroy();
            }
        }

        /**
         * Empty override: the creative's custom-close request is ignored, so the close button
         * keeps the setting made in onBeforeShow.
         */
        @Override
        public void setUseCustomClose(boolean hidden) {

        }

        /**
         * release runs only when an impression time exists, and it always comes before the
         * superclass teardown.
         */
        @Override
        public void onTeardown() {
            if (this.hasImpressionTime()) {
                this.release();
            }
            super.onTeardown();
        }

        /**
         * Defers the superclass capture by 2000 ms. new Handler() binds to the calling thread's
         * Looper, so this must be called from a thread that has one, such as the main thread.
         */
        @Override
        public void requestScreenshot(final CaptureCallback captureCallback) {
            Handler postponeHandler = new Handler();
            postponeHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            InterstitialHtmlAd.super.requestScreenshot(captureCallback);
                        }
                    }, 2000);
        }

        /**
         * On fallback, the close button is forced visible, a "fallback" metric is tracked, and
         * each preload listener receives onFallback.
         */
        @Override
        public void showFallback() {
            setCloseButtonVisible(true);
            trackMetric("fallback");
            for (PreloadListener listener : preloadListeners) {
                listener.onFallback();
            }
        }

        @Override
        public void destroy() {
            super.destroy();
        }

        /**
         * context must be a DioGenericActivity, or the cast throws ClassCastException; contextRef
         * holds it only weakly. An ad that is not preloaded logs either no fill (when
         * fallbackTriggered is set) or not ready, then finishes the activity without showing
         * anything.
         */
        @Override
        public void show(Context context) throws ErrorReportException {
            activity = (DioGenericActivity) context;
            contextRef = new WeakReference<Context>(context);

            if (!preloaded) {
                if (fallbackTriggered) {
                    AdLogger.getInstance().log("Mraid html ad has no fill in placement " + placement, 1, "HtmlAd");
                } else {
                    AdLogger.getInstance().log("Mraid html ad is not yet ready in placement " + placement, 1, "HtmlAd");
                }
                activity.finish();
                return;
            }

            final RelativeLayout layout = layoutHelper.getOverlayLayout();
            // Detach the layout from any previous parent before attaching it
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }

            // The overlay is set as the content view only after detaching, because adding a view
            // that still has a parent throws IllegalStateException.
            activity.setContentView(layout);

            activity.i(
                    new DioGenericActivity.a() {
                        // The height argument is not used. The callback adds a global layout
                        // listener, so the overlay's sizes are read only after it has been laid
                        // out, when getWidth and getHeight hold real values.
                        @Override
                        public void a(int height) {
                            if (layoutHelper.getOverlayLayout() == null) {
                                return;
                            }
                            layoutHelper.getOverlayLayout().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (layoutHelper.getOverlayLayout() == null) {
                                        return;
                                    }
                                    // The listener removes itself on its first call, so the MRAID
                                    // events below are sent once per registration rather than on
                                    // every later layout pass.
                                    layoutHelper.getOverlayLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                                    JSONArray args = new JSONArray();

                                    // Width and height are converted from pixels with pxToDp and
                                    // sent as the sizeChange arguments [width, height].
                                    int newWidth = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getWidth());
                                    int newHeight = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getHeight());
                                    args.put(newWidth);
                                    args.put(newHeight);

                                    triggerMraidEvent("sizeChange", args);

                                    // exposureChange receives [100, {x, y, width, height}], with
                                    // the overlay's left and top also converted to dp. If building
                                    // the rectangle throws JSONException, the event is still sent,
                                    // carrying only the 100.
                                    args = new JSONArray();
                                    args.put(100);
                                    try {
                                        JSONObject coords = new JSONObject();

                                        int x = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getLeft());
                                        int y = layoutHelper.pxToDp(layoutHelper.getOverlayLayout().getTop());

                                        coords.put("x", x);
                                        coords.put("y", y);
                                        coords.put("width", newWidth);
                                        coords.put("height", newHeight);
                                        args.put(coords);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    triggerMraidEvent("exposureChange", args);
                                }
                            });
                        }
                    }
            );

            activity.h(false);
        }

        @Override
        public String getPlacementType() {
            return this.placementType;
        }
    }

    /**
     * Full-screen VAST video ad played in a DioActivity, with an optional HTML end card that
     * appears after completion.
     */
    public static class VastVideoAd extends BaseVideoAd {

        /**
         * Stays null when adData has no usable endCard or the end card has no markup. It is also
         * set back to null when the end-card preload fails or the player is closed.
         */
        public EndCard endCard;

        public VastVideoAd(String placement, JSONObject adData, JSONObject metadata) {
            super(placement, adData, metadata);
            // optString returns an empty string for a missing key, so this check covers absent
            // values, empty values and the literal text "null". The EndCard gets its own
            // JSONObject parsed from adData's text, so changes to that object do not reach adData.
            String endCardString = adData.optString("endCard");
            if (endCardString != null && !endCardString.isEmpty() && !endCardString.equals("null")) {
                try {
                    endCard = new EndCard(placement, new JSONObject(adData.toString()), metadata);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // no endCard markup
                if (endCard != null && (endCard.getMarkup() == null || endCard.getMarkup().isEmpty())) {
                    endCard = null;
                }
            }

        }

        @Override
        public void setupOptions() {
            // Mute at start comes from adData's defaultMute and is false when the key is absent.
            // Sound control, the timer and continuous playback are set to true for every ad of
            // this class.
            player.putBoolean("defaultMute", adData.optBoolean("defaultMute", false));
            player.putBoolean("soundControl", true);
            player.putBoolean("showTimer", true);
            player.putBoolean("continuous", true);
        }

        @Override
        public void onResume() {
            // isInteractive exists from API 20, so older versions fall back to isScreenOn.
            // Playback restarts only when a player exists and the screen is on; contextRef must
            // already have been set by show.
            PowerManager pm = (PowerManager) contextRef.get().getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn;
            if (Build.VERSION.SDK_INT < 20) {
                isScreenOn = pm.isScreenOn();
            } else {
                isScreenOn = pm.isInteractive(); // check if screen is on
            }
            if (player != null && isScreenOn) {
                player.play();
            }
        }

        @Override
        public void onPause() {
            if (this.player != null) {
                this.player.pause();
            }
        }


        @Override
        public void requestScreenshot(final CaptureCallback captureCallback) {
            Handler postponeHandler = new Handler();
            postponeHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            VastVideoAd.super.requestScreenshot(captureCallback);
                        }
                    }, 2000);
        }


        @Override
        public void show(Context context) {
            // While the SDK is not ready, the ad dismisses itself through closeListener and sets
            // nothing up.
            if (!AdLogger.getInstance().isSdkReady()) {
                this.closeListener.onDismiss();
                return;
            }

            contextRef = new WeakReference<Context>(context);
            // context must be a DioActivity, or the cast throws ClassCastException.
            activity = (DioActivity) context;

            // The end card receives the same placement and token as the video before anything is
            // shown.
            if (endCard != null) {
                endCard.setPlacement(placement);
                endCard.token = this.token;
            }

            // Either prepareData or setupPlayer may throw ErrorReportException, which skips all
            // the listener setup below and goes straight to the dismiss in the catch.
            try {
                prepareData();
                this.setupPlayer();
                activity.h(false);

                // On completion the event listener is told first. Without an end card, the
                // activity finishes after a 1500 ms pause; with one, the end card is shown in the
                // same activity instead of finishing.
                player.setCompleteListener(
                        new VideoPlayer.CompleteListener() {
                            @Override
                            public void onComplete() {
                                if (eventListener != null) {
                                    eventListener.onAdCompleted(VastVideoAd.this);
                                }

                                Runnable endCardHolder = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                };

                                if (endCard == null) {
                                    new Handler().postDelayed(endCardHolder, 1500);
                                } else {
                                    endCard.showEndCard(activity);
                                }
                            }
                        }
                );

                // Closing the player clears endCard before finishing, so a completion that arrives
                // afterwards takes the no-end-card path.
                player.setCloseListener(
                        new VideoPlayer.CloseListener() {
                            @Override
                            public void onClose() {
                                if (activity != null) {
                                    endCard = null;
                                    activity.finish();
                                }
                            }
                        }
                );

                // The player view gets a black background and becomes the activity's whole content
                // view.
                View playerView = player.getView();
                playerView.setBackgroundColor(Color.BLACK);

                activity.setContentView(playerView);

                player.setSkipOffset(5);

                // A playback error finishes the activity when one is set and does nothing else.
                player.setErrorListener(
                        new VideoPlayer.ErrorListener() {
                            @Override
                            public void onError() {
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        }
                );

                // When the player is ready, the impression is tracked and a visibility check on
                // the player view is scheduled with a value of 2000. End-card preparation is
                // attached only if an end card still exists at that moment.
                player.setReadyListener(
                        new VideoPlayer.ReadyListener() {
                            @Override
                            public void onReady() {
                                trackImpression();
                                scheduleVisibilityCheck(playerView, 2000);

                                if (endCard != null) {
                                    endCard.addPreloadListener(
                                            new PreloadListener() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                // A failed end-card preload drops the end card, so
                                                // completion then finishes the activity after the
                                                // 1500 ms delay instead of showing the card.
                                                @Override
                                                public void onError() {
                                                    endCard = null;
                                                    Log.e("END_CARD", "Error loading EndCard");
                                                }
                                            }
                                    );
                                    final VideoPlayer.ProgressTracker progressTracker = player.getProgressTracker();

                                    // setup end cards preparation before the end of video
                                    progressTracker.addListener(
                                            new VideoPlayer.ProgressListener() {
                                                @Override
                                                public void onProgress(int progress) {
                                                    // Preload fires only when duration minus progress is
                                                    // exactly 3, and the listener then removes itself so
                                                    // it cannot fire again. For example, with a duration
                                                    // of 30 the preload happens at progress 27.
                                                    int duration = (int) player.getDuration();
                                                    int timeLeft = duration - progress;
                                                    if (timeLeft == 3) {
                                                        endCard.preload();
                                                        progressTracker.removeListener(this);
                                                    }
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            }
                                    );
                                }
                            }
                        }
                );

                // The callback handed to the activity forwards to player.handleBackPress.
                activity.j(
                        new DioGenericActivity.b_2() {
                            @Override
                            public void a() {
                                player.handleBackPress();
                            }
                        }
                );

                // finishSetup runs only after every player listener and the content view are in
                // place.
                this.finishSetup();

            } catch (ErrorReportException e) {
                e.printStackTrace();
                if (this.closeListener != null) {
                    this.closeListener.onDismiss();
                }
            }
        }

    }

}
