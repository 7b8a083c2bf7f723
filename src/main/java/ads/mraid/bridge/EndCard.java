/*
 * Turns the endCard object of an ad unit's JSON into an HTML ad shown in a closeable overlay after
 * a five-second countdown. The constructor parses markup, click URL, size and impression URLs,
 * then writes markup and click URL back into the ad unit. onBeforeShow sets the overlay helper's
 * properties and listeners: the shown listener opens an OMID session and records the impression,
 * the load listener, fired once the close button is live, hooks the back key, and the hidden
 * listener hides and destroys the ad. showEndCard finishes the hosting activity when nothing was
 * preloaded; otherwise it sets up the web view and locks orientation.
 */
package ads.mraid.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import ads.placement.AdLogger;
import ads.error.ErrorLevel;
import ads.error.ErrorReportException;
import ads.interscroller.Ad;
import ad.html.HtmlAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EndCard extends HtmlAd {
    /**
     * Filled by parseEndCard; each URL is pinged once, on the first impression.
     */
    public List<String> impressions = new ArrayList<>();
    public String clickUrl;
    public String markup;
    public int width, height;

    /**
     * parseEndCard runs after the super constructor, so these fields are unset while it runs; if
     * parsing left markup or clickUrl null, JSONObject.put with null removes that key from the ad
     * unit.
     */
    public EndCard(String adUnitId, JSONObject adUnit, JSONObject serviceData) {
        super(adUnitId, adUnit, serviceData);

        parseEndCard(adUnitId, adUnit);

        try {
            adUnit.put("markup", markup);
            adUnit.put("clickTracking", clickUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImpression() {
        if(impressions.size() > 0) {
            for(String i: impressions) {
                Ad.sendPingAsync(i);
                String message = "Calling beacon for impression:  " + i;
            }
        } else {
            AdLogger.getInstance().logError("No impression beacon for endCard found", ErrorLevel.ErrorLevelWarning);
        }
    }

    @Override
    public void onBeforeShow() {
        // rotate false shows the overlay without animation and reports shown at once; mraidAd
        // makes the content fill the overlay and scales the button by 0.7; closeButtonDelay 5000
        // gives five seconds before the X.
        layoutHelper.putBoolean("closeButton", true);
        layoutHelper.putBoolean("rotate", false);
        layoutHelper.putBoolean("mraidAd", true);
        layoutHelper.putInt("paddingY", 0);
        layoutHelper.putInt("paddingX", 0);
        layoutHelper.putInt("closeButtonDelay", 5000);

        // Five dp converted to pixels, used as the content's inner padding.
        final int paddingDp = Ad.dpToPx(5);

        // Needs the overlay layout, which is null once the overlay has been destroyed.
        layoutHelper.getOverlayLayout().setBackgroundColor(Color.BLACK);
        layoutHelper.setHiddenListener(new CloseableOverlay.HiddenListener() {
            @Override
            public void onHidden() {
                EndCard.this.setVisible(false);
                EndCard.this.setState("hidden");

                EndCard.this.destroy();
            }
        });

        layoutHelper.setShownListener(new CloseableOverlay.ShownListener() {
            @Override
            public void onShown() {
                // Runs each time the overlay reports shown; the impressed flag in trackImpression
                // keeps the impression to one.
                setOmidSession(OmidManager.getInstance().createHtmlSession(webView, new View[]{layoutHelper.getButtonView()}));

                trackImpression();

                scheduleVisibilityCheck(layoutHelper.getContentView(), 1000);
            }
        });

        layoutHelper.setLoadListener(new CloseableOverlay.LoadListener() {
            @Override
            public void onLoaded() {
                if(activity == null) return;

                activity.h(true);

                WebView webView = getWebView();
                if(webView != null) {
                    // Installed only after the countdown ends, so back is handled here only once
                    // closing is allowed, hiding and destroying the ad like the X.
                    webView.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Acting on ACTION_DOWN alone keeps the paired key-up event from
                            // closing twice.
                            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                                EndCard.this.setVisible(false);
                                EndCard.this.setState("hidden");
                                EndCard.this.destroy();
                                return true;
                            }

                            return false;
                        }
                    });
                }
            }
        });

        View contentView = layoutHelper.getContentView();

        // The listeners are already set when content is missing; only padding and background are
        // skipped.
        if (contentView == null) {
            return;
        } else {
            contentView.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);

            if (Build.VERSION.SDK_INT >= 16) {
                // Rounded 15 px panel with a 3 px black border; setColor replaces the gradient
                // colours, so the fill ends up plain white.
                GradientDrawable gradientDrawable =
                        new GradientDrawable(
                                GradientDrawable.Orientation.TL_BR,
                                new int[]{
                                        Color.parseColor("#AAAAAA"),
                                        Color.parseColor("#DDDDDD")
                                }
                        );

                gradientDrawable.setCornerRadius(15);
                gradientDrawable.setStroke(3, Color.parseColor("#000000"));
                gradientDrawable.setColor(Color.WHITE);

                contentView.setBackground(gradientDrawable);
            }
        }
    }

    @Override
    public void trackImpression() {
        // The impressed flag makes this run once per instance, however often the overlay reports
        // shown.
        if(!impressed) {
            String message = "Impression event on placement " + placement;

            impressionTime = System.currentTimeMillis();
            impressed = true;

            onImpression();

            OmidManager.getInstance().fireImpression(omidSession, omidEvents);

            if(eventListener != null) {
                eventListener.onAdShown(this);
            }
        }
    }

    /**
     * Requires the endCard object and its impressions array; a missing one throws JSONException
     * after earlier fields are set, so without impressions the markup and size are kept, the list
     * stays empty and onImpression only logs a warning.
     */
    public final void parseEndCard(String identifier, JSONObject jsonObject) {
        try {
            JSONObject endCard = jsonObject.getJSONObject("endCard");
            token = identifier;
            markup = endCard.optString("markup", "");
            clickUrl = endCard.optString("clickUrl", "");
            width = endCard.optInt("w", 0);
            height = endCard.optInt("h", 0);

            JSONArray impressions = endCard.getJSONArray("impressions");

            for(int i = 0; i < impressions.length(); i++) {
                String imp = impressions.getString(i);
                this.impressions.add(imp);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (Exception e) {
            Log.e("END_CARD", "EndCard Initialize Error " + "   " );
        }
    }

    public String getMarkup() {
        return markup;
    }

    public void lockOrientation(Activity activity) {
        // The USER variants keep the current orientation but allow its reversed form per sensor
        // and user setting; any non-portrait value, including undefined, locks to landscape.
        int orientation = activity.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
    }

    public void showEndCard(final Context context) {
        // context must be an Activity; without a preload the host is closed immediately.
        if(!preloaded) {
            ((Activity)context).finish();
            return;
        }

        // Held weakly so the ad does not keep the context alive.
        contextRef = new WeakReference<Context>(context);

        configureWebView(context);

        try {
            initialize(context);

            activity.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );

            lockOrientation(activity);
        } catch (ErrorReportException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackMetric(String event) {
        // adLoad sends no beacon for end cards; every other event goes to the parent.
        if(event.equals("adLoad")) {
            String message = "Calling " + event + " method on EndCard (no beacon)";
        } else {
            super.trackMetric(event);
        }
    }

    @Override
    public String getPlacementType() {
        return placementType;
    }

    @Override
    public void showFallback() {
        // Shows the close button, records a fallback metric, then tells every preload listener.
        setCloseButtonVisible(true);
        trackMetric("fallback");
        for (PreloadListener listener : preloadListeners) {
            listener.onFallback();
        }
    }

    /**
     * Empty, so the end card keeps the close button configured in onBeforeShow whatever the
     * creative requests.
     */
    @Override
    public void setUseCustomClose(boolean useCustomClose) {
    }
}
