/*
 * Builds the native views for interscroller ads and creates the ad objects that use them: createAd
 * maps an ad type string to an HTML or video ad, and each ad's setup adds a bottom scroll overlay
 * and a top text overlay on top of its own view. Colours for the overlays come from the
 * StylePlacement registered in AdLogger under the placement name, with built-in defaults when that
 * lookup throws AdLoadException. Both ad classes feed a VisibilityTracker whose percentages drive
 * exposure reporting, impression tracking after a follow-up check and, for video, play and pause.
 * Every helper reads the current activity from the AdLogger singleton, so one must be set before
 * any view is built.
 */
package ads.interscroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsavex.ads.ads.components.CustomVideoView;

import ads.placement.AdLogger;
import ads.placement.DrawableIds;
import ads.placement.StylePlacement;
import ads.placement.ViewIds2;
import ads.mraid.bridge.CloseableOverlay;
import ads.mraid.bridge.OmidManager;
import ads.mraid.bridge.VisibilityTracker;
import ad.html.BaseVideoAd;
import ad.html.HtmlAd;
import ad.html.HtmlAdTopClose;
import ads.media.cache.MediaCache;
import ads.error.AdLoadException;
import ads.error.ErrorReportException;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterscrollerHelper {

    /**
     * Converts density-independent pixels to raw pixels using the activity's display metrics; the
     * cast truncates, so 30dp at density 2.75 gives 82.5 and returns 82.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AdLogger.getInstance().getActivity().getResources().getDisplayMetrics());
    }

    public static RelativeLayout createScrollOverlay(String placement, String creativeType) {
        return buildScrollOverlay(placement, creativeType);
    }

    /**
     * Returns null for any type other than the four listed; a null adType throws
     * NullPointerException from the string switch. The three tag types all become
     * HtmlInterscrollerAd with creative type "html", and only "videoVast" gives a video ad.
     */
    public static Ad createAd(
            String adType, String placementId, JSONObject data, JSONObject response) {
        Ad ad = null;

        switch (adType) {
            case "html":
            case "jsTag":
            case "mraidTag":
                ad = new HtmlInterscrollerAd(placementId, data, response);
                // The creative type set here decides later whether buildScrollOverlay adds the
                // "Tap to Learn More" block, which only "video" gets.
                ad.setCreativeType("html");
                break;
            case "videoVast":
                ad = new VideoInterscrollerAd(placementId, data, response);
                ad.setCreativeType("video");
                break;
        }

        return ad;
    }

    public static RelativeLayout createTextOverlay(String placement, String txt) {
        return buildTextOverlay(placement, txt);
    }

    @SuppressLint("ResourceType")
    public static RelativeLayout buildScrollOverlay(String placement, String type) {
        Context context = AdLogger.getInstance().getActivity().getApplicationContext();

        int bgColor = Color.WHITE;
        int color = StylePlacement.darkColor;

        // On AdLoadException the white text on StylePlacement.darkColor stays; any other failure,
        // such as a placement that is not a StylePlacement, is not caught here.
        try {
            StylePlacement placement1 = (StylePlacement) AdLogger
                    .getInstance()
                    .getPlacement(placement);

            // Despite its name, bgColor ends up as the strip's text colour, and the title colour
            // becomes its background.
            bgColor = placement1.getButtonTextColor();
            color = placement1.getTitleColor();
        } catch (AdLoadException e) {
            e.printStackTrace();
        }

        RelativeLayout overlayContainer = new RelativeLayout(context);

        overlayContainer.setBackgroundColor(Color.TRANSPARENT);
        overlayContainer.setGravity(Gravity.BOTTOM);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        overlayContainer.setLayoutParams(layoutParams);

        TextView overlay = new TextView(context);
        // The strip needs a real id before the video block's ABOVE rule refers to it; below API 17
        // a fixed id from ViewIds2 is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            overlay.setId(View.generateViewId());
        } else {
            overlay.setId(ViewIds2.scrollTextId);
        }
        overlay.setText("Scroll to continue with content");
        overlay.setTextSize(14);
        overlay.setTypeface(null, Typeface.BOLD);
        overlay.setPadding(
                InterscrollerHelper.dpToPx(5),
                InterscrollerHelper.dpToPx(5),
                InterscrollerHelper.dpToPx(5),
                InterscrollerHelper.dpToPx(5));
        overlay.setGravity(Gravity.CENTER_HORIZONTAL);
        overlay.setTextColor(bgColor);
        overlay.setBackgroundColor(color);

        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, InterscrollerHelper.dpToPx(30));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        overlay.setLayoutParams(layoutParams);

        overlayContainer.addView(overlay);

        // Only the "video" creative type gets the learn-more block; VideoInterscrollerAd later
        // looks it up by learnMoreId to attach the click handler.
        if (type.equals("video")) {
            LinearLayout overlayContainer1 = new LinearLayout(context);

            overlayContainer1.setId(ViewIds2.learnMoreId);
            overlayContainer1.setOrientation(LinearLayout.HORIZONTAL);
            overlayContainer1.setGravity(Gravity.CENTER_HORIZONTAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                overlayContainer1.setBackground(
                        AdLogger.getInstance().getActivity().getResources().getDrawable(DrawableIds.infoIcon));
            }
            // The 60dp top padding pushes the icon and label toward the bottom of the 125dp block,
            // just above the scroll strip.
            overlayContainer1.setPadding(5, InterscrollerHelper.dpToPx(60), 5, 0);

            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, InterscrollerHelper.dpToPx(125));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ABOVE, overlay.getId());

            overlayContainer1.setLayoutParams(layoutParams);

            ImageView infoImg = new ImageView(context);
            infoImg.setImageResource(DrawableIds.errorIcon);
            infoImg.setBackgroundColor(Color.TRANSPARENT);

            TextView infoTxt = new TextView(context);
            infoTxt.setText("Tap to Learn More");
            infoTxt.setTextSize(15);
            infoTxt.setTypeface(null, Typeface.BOLD);
            infoTxt.setPadding(
                    InterscrollerHelper.dpToPx(5),
                    InterscrollerHelper.dpToPx(5),
                    InterscrollerHelper.dpToPx(5),
                    InterscrollerHelper.dpToPx(5));
            infoTxt.setGravity(Gravity.START);
            infoTxt.setTextColor(Color.WHITE);
            infoTxt.setBackgroundColor(Color.TRANSPARENT);

            LinearLayout infoLayout = new LinearLayout(context);
            // Alpha 0.5 applies to the icon and label together because both sit inside this one
            // layout.
            infoLayout.setAlpha(0.5f);

            infoLayout.addView(infoImg);
            infoLayout.addView(infoTxt);

            overlayContainer1.addView(infoLayout);

            overlayContainer.addView(overlayContainer1);
        }

        return overlayContainer;
    }

    /**
     * Builds a 30dp band for the top of the ad holding a single centred message, coloured from the
     * placement's button text colour and text colour, with the same fallback defaults as the
     * scroll overlay.
     */
    public static RelativeLayout buildTextOverlay(String placement, String message) {
        Context context = AdLogger.getInstance().getActivity().getApplicationContext();

        int textColor = Color.WHITE;
        int color = StylePlacement.darkColor;

        try {
            StylePlacement placement1 = (StylePlacement) AdLogger
                    .getInstance()
                    .getPlacement(placement);

            textColor = placement1.getButtonTextColor();
            color = placement1.getTextColor();
        } catch (AdLoadException e) {
            e.printStackTrace();
        }

        RelativeLayout overlayContainer = new RelativeLayout(context);

        overlayContainer.setBackgroundColor(Color.TRANSPARENT);
        overlayContainer.setPadding(0, 0, 0, 0);

        // The outer container gets FrameLayout params with TOP gravity, so its 30dp height and top
        // placement are meant for a FrameLayout-style parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, InterscrollerHelper.dpToPx(30));
        layoutParams.gravity = Gravity.TOP;

        overlayContainer.setLayoutParams(layoutParams);

        TextView overlay = new TextView(context);
        overlay.setText(message);
        overlay.setTextSize(14);
        overlay.setTypeface(null, Typeface.BOLD);
        overlay.setPadding(
                InterscrollerHelper.dpToPx(5),
                InterscrollerHelper.dpToPx(5),
                InterscrollerHelper.dpToPx(5),
                InterscrollerHelper.dpToPx(5));
        overlay.setGravity(Gravity.CENTER_HORIZONTAL);
        overlay.setTextColor(textColor);
        overlay.setBackgroundColor(color);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);

        overlay.setLayoutParams(layoutParams1);

        LinearLayout overlayContainer1 = new LinearLayout(context);

        overlayContainer1.setOrientation(LinearLayout.HORIZONTAL);
        overlayContainer1.setBackgroundColor(Color.TRANSPARENT);
        overlayContainer1.setPadding(0, 0, 0, 0);

        layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);

        overlayContainer1.setLayoutParams(layoutParams1);

        overlayContainer1.addView(overlay);
        overlayContainer.addView(overlayContainer1);

        return overlayContainer;
    }

    /**
     * Returns a thin 4dp white horizontal bar at the bottom, starting at 0 and hidden with GONE so
     * a caller must show it and set its progress.
     */
    public static ProgressBar createProgressBar() {
        Context context = AdLogger.getInstance().getActivity().getApplicationContext();

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgress(0);
        // Tinting uses a tint list on API 21 and later; older versions colour the progress
        // drawable directly with SRC_IN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        } else {
            progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = InterscrollerHelper.dpToPx(4);

        progressBar.setLayoutParams(layoutParams);
        progressBar.setBackgroundColor(Color.TRANSPARENT);
        progressBar.setVisibility(View.GONE);

        return progressBar;
    }

    /**
     * HTML interscroller: a web view ad that adds the two overlays over its container and tracks
     * viewability of its overlay layout once it is shown.
     */
    public static class HtmlInterscrollerAd extends HtmlAd implements HtmlAdTopClose {

        /**
         * Read from ad data in the constructor with these defaults; sticky and holdPeriod choose
         * overlay visibility, overlay text and whether a progress bar is made.
         */
        public boolean reveal = false;
        public boolean sticky = false;
        public int holdPeriod = 0;
        public int maxAcceleration = 0;

        public boolean overlayEnabled;

        public RelativeLayout scrollOverlay;
        public RelativeLayout textOverlay;
        public TextView overlayText;
        public ProgressBar progressBar;

        /**
         * Defaults to true from ad data, so the web view is scaled to the ad width unless the
         * response turns it off.
         */
        public boolean scaleWebviewToAd;

        public VisibilityTracker viewabilityTracker = new VisibilityTracker(5L);

        public HtmlInterscrollerAd(String placementId, JSONObject adData, JSONObject adResponse) {
            super(placementId, adData, adResponse);

            reveal = adData.optBoolean("reveal", false);
            sticky = adData.optBoolean("sticky", false);
            holdPeriod = adData.optInt("holdPeriod", 0);
            maxAcceleration = adData.optInt("maxAcceleration", 0);
            scaleWebviewToAd = adData.optBoolean("scaleWebviewToAd", true);
        }

        @Override
        public void onBeforeShow() {}

        @Override
        public void onAfterLoad() {
            // A negative result means no scaling, leaving the web view's own initial scale in
            // place.
            int scale = getInitialScale();
            if (scale >= 0) {
                webView.setInitialScale(scale);
            }
        }

        @Override
        public void close2() {
            super.close2();

            if ((getContentView() != null) && (getContentView().getLayoutParams() != null)) {
                getContentView().getLayoutParams().height = 0;
                getContentView().requestLayout();

                if (viewabilityTracker != null) {
                    viewabilityTracker.stop();
                }
            }

            if (webView != null) {
                webView.destroy();
            }
        }

        public View getContentView() {
            return layoutHelper.getOverlayLayout();
        }

        public void setOverlayEnabled(boolean overlayEnabled) {
            this.overlayEnabled = overlayEnabled;
        }

        /**
         * Shows the close button, records a "fallback" metric and notifies each preload listener
         * in order.
         */
        @Override
        public void showFallback() {
            setCloseButtonVisible(true);
            trackMetric("fallback");
            for (Ad.PreloadListener listener: preloadListeners) {
                listener.onFallback();
            }
        }

        @Override
        public void onPrepare() {
            super.onPrepare();

            if (container == null){
                return;
            }

            scrollOverlay = createScrollOverlay(getPlacement(), getCreativeType());
            // Adding at the current child count puts the overlay last, so it draws above the web
            // view and earlier children.
            container.addView(scrollOverlay, container.getChildCount());

            TextView overlayTxt = (TextView) scrollOverlay.getChildAt(0);
            overlayText = overlayTxt;
            // Non-sticky ads drop the strip from layout with GONE; sticky ads keep its space with
            // INVISIBLE so it can be revealed later.
            if (!sticky) {
                overlayTxt.setVisibility(View.GONE);
            } else {
                overlayTxt.setVisibility(View.INVISIBLE);
            }

            // Shifts the overlay down by the strip's 30dp height so it starts off its resting
            // place.
            scrollOverlay.setTranslationY(Ad.dpToPx(30));
            setOverlayEnabled(true);

            // Sticky ads with a positive hold period label the top band "Sponsored"; all others
            // repeat the scroll hint.
            if ((sticky) && (holdPeriod > 0)) {
                textOverlay = createTextOverlay(getPlacement(), "Sponsored");
            } else {
                textOverlay = createTextOverlay(getPlacement(), "Scroll to continue with content");
            }
            container.addView(textOverlay, container.getChildCount());

            // The progress bar is only created here, not added to the container.
            if (sticky) {
                progressBar = createProgressBar();
            }
        }

        @Override
        public void initialize(Context context) {
            contextRef = new WeakReference<>(context);
            configureWebView(context);

            layoutHelper.setShownListener(new CloseableOverlay.ShownListener() {
                @Override
                public void onShown() {
                    if (!impressed) {
                        setOmidSession(OmidManager.getInstance().createHtmlSession(
                                webView, new View[]{scrollOverlay, progressBar}));

                        viewabilityTracker.addListener(new VisibilityTracker.VisibilityListener() {
                            @Override
                            public void onVisibilityChanged(int visibilityPercent,
                                                            VisibilityTracker.ViewPosition viewPosition) {
                                // Each visibility update is reported as exposure and forwarded to
                                // the creative as a viewabilityPosition event carrying the
                                // percentage and position.
                                HtmlInterscrollerAd.this.sendExposure(visibilityPercent);

                                HtmlInterscrollerAd.this.triggerMraidEvent("viewabilityPosition", new JSONArray()
                                        .put(visibilityPercent)
                                        .put(viewPosition));

                                // Impressions are tracked here only for non-sticky ads, once, when
                                // visibility reaches the AdLogger threshold; a follow-up check on
                                // the tracker is scheduled 1000 ms later.
                                if (visibilityPercent >= AdLogger.getInstance().getViewabilityThreshold() && !sticky && !impressed) {
                                    trackImpression();

                                    scheduleImpressionCheck(viewabilityTracker, 1000);
                                }
                            }
                        });
                        viewabilityTracker.startTracking(getContentView());
                    }
                }
            });

            // Requires the container's layout params to be RelativeLayout params; margins are
            // cleared and the size set to fill the parent.
            RelativeLayout.LayoutParams outerLayoutParams = (RelativeLayout.LayoutParams)container.getLayoutParams();
            outerLayoutParams.setMargins(0,0,0,0);
            outerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            outerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // The container background comes from the placement style; on AdLoadException it is
            // left unchanged.
            try {
                StylePlacement stylePlacement = (StylePlacement) AdLogger
                        .getInstance()
                        .getPlacement(placement);

                int bgColor = stylePlacement.getBackgroundColor();
                container.setBackgroundColor(bgColor);
            } catch (AdLoadException e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getPlacementType() { return placementType; }

        @Override
        public void openUrl(Uri uri) {
            super.openUrl(uri);
        }

        @Override
        public void setUseCustomClose(boolean useCustomClose) { }

        /**
         * The web view scale, in percent, that fits the ad's width to the device width; -1 leaves
         * the default when scaleWebviewToAd is off or the ad has no width.
         */
        public int getInitialScale() {
            if (!scaleWebviewToAd || getAdWidth() <= 0) {
                return -1;
            }
            // For example, a 1080 px wide device and a 320 px ad give 1080 × 100 / 320 = 337.5,
            // rounded to 338 percent.
            return (int) Math.round(AdLogger.getInstance().deviceInfo.getWidth() * 100.0 / getAdWidth());
        }
    }

    /**
     * Video interscroller: a player view that plays while more than half visible, pauses
     * otherwise, and carries the same overlays as the HTML ad plus a tappable learn-more block.
     */
    public static class VideoInterscrollerAd extends BaseVideoAd implements HtmlAdTopClose {

        public boolean reveal = false;
        public boolean sticky = false;
        public int holdPeriod = 0;
        public int maxAcceleration = 0;

        public RelativeLayout scrollOverlay;
        public RelativeLayout textOverlay;
        public TextView overlayText;

        public VisibilityTracker viewabilityTracker = new VisibilityTracker(5L);

        /**
         * Set to true during initialize; the listener below passes its own viewable value to the
         * player instead of this field.
         */
        public boolean viewable;

        public VideoInterscrollerAd(String placementId, JSONObject adData, JSONObject adResponse) {
            super(placementId, adData, adResponse);

            reveal = adData.optBoolean("reveal", false);
            sticky = adData.optBoolean("sticky", false);
            holdPeriod = adData.optInt("holdPeriod", 0);
            maxAcceleration = adData.optInt("maxAcceleration", 0);
        }

        @Override
        public void configurePlayer() {
            player.putBoolean("defaultMute", adData.optBoolean("defaultMute", false));
            player.putBoolean("soundControl", true);
            player.putBoolean("interscrollerStyle", true);
            player.putBoolean("showTimer", false);
            player.putBoolean("continuous", true);
            player.putBoolean("viewabilityChange", true);
        }

        public void setViewable(boolean viewable) {
            this.viewable = viewable;
        }

        @Override
        public void release() {
            super.release();

            if (viewabilityTracker != null) {
                viewabilityTracker.stop();
            }
        }

        @Override
        public void loadMedia() {
            // An ErrorReportException from initMedia is only printed; the null mediaObject check
            // below is what reports failure to listeners.
            try {
                initMedia();
            } catch (ErrorReportException e) {
                e.printStackTrace();
            }

            if (mediaObject == null) {
                for (Ad.PreloadListener listener: preloadListeners) {
                    listener.onError();
                }
                return;
            }
            // optString gives an empty string rather than null when the media object has no url.
            videoUrl = mediaObject.optString("url");

            MediaCache mediaCache = new MediaCache(videoUrl);
            // Cache results go to every preload listener: onError on failure, onSuccess after a
            // log line at level 3.
            mediaCache.setListener(new MediaCache.MediaCacheListener() {
                @Override
                public void onError() {
                    for (Ad.PreloadListener listener: preloadListeners) {
                        listener.onError();
                    }
                }

                @Override
                public void onSuccess() {
                    AdLogger.getInstance().log("Media file loaded successfully", 3,
                            "InterscrollerVideoAd");

                    for (Ad.PreloadListener listener: preloadListeners) {
                        listener.onSuccess();
                    }
                }
            });

            mediaCache.loadMedia();

            // Playback starts right after loadMedia returns, not from the onSuccess callback.
            startPlayback();
        }


        @SuppressLint("ResourceType")
        @Override
        public void initialize(Context context) throws ErrorReportException {
            // Order matters: the player view must exist before its video view is found and
            // adjusted, tracked, and has overlays added on top.
            contextRef = new WeakReference<>(context);
            createPlayerView();

            CustomVideoView videoView = (CustomVideoView) player.getView()
                    .findViewById(ViewIds2.videoViewId);

            // Requires the video view's params to be RelativeLayout params; it gets a 30dp top
            // margin and is shifted down by half of that, computed in whole pixels, so 83 px
            // becomes 41.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoView.getLayoutParams();
            params.topMargin = Ad.dpToPx(30);
            videoView.setTranslationY(Ad.dpToPx(30)/2);

            started = true;

            viewabilityTracker.addListener(new VisibilityTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(int visibilityPercent,
                                                VisibilityTracker.ViewPosition viewPosition) {
                    // More than 50 percent visible counts as viewable; for example 40 percent
                    // pauses a playing video, and no impression is tracked even if the threshold
                    // is lower.
                    boolean viewable = visibilityPercent > 50;
                    player.setViewable(viewable);

                    if (viewable) {
                        // The impression is tracked once, for non-sticky ads, when viewable and at
                        // or above the AdLogger threshold, with a follow-up check 2000 ms later.
                        if (!impressed && !sticky) {
                            if (visibilityPercent >= AdLogger.getInstance().getViewabilityThreshold()) {
                                trackImpression();

                                scheduleImpressionCheck(viewabilityTracker, 2000);
                            }
                        }

                        // Play resumes only if the tracker's current percentage also exceeds 50.
                        if (!player.isPlaying() && viewabilityTracker.getVisiblePercent() > 50) {
                            player.play();
                        }
                    } else {
                        if (player.isPlaying()) {
                            player.pause();
                        }
                    }
                }
            });

            // Tracking covers the whole player view, so the overlays added next count toward the
            // visible area.
            viewabilityTracker.startTracking(player.getView());

            scrollOverlay = createScrollOverlay(getPlacement(), getCreativeType());
            player.getView().addView(scrollOverlay, player.getView().getChildCount());

            TextView overlayTxt = (TextView) scrollOverlay.getChildAt(0);
            overlayText = overlayTxt;
            // Non-sticky ads collapse the strip to zero height while it stays visible; sticky ads
            // hide it but keep its space.
            if (!sticky) {
                overlayTxt.setHeight(0);
            } else {
                overlayTxt.setVisibility(View.INVISIBLE);
            }

            scrollOverlay.setTranslationY(Ad.dpToPx(30));
            setViewable(true);

            if ((sticky) && (holdPeriod > 0)) {
                textOverlay = createTextOverlay(getPlacement(), "Sponsored");
            } else {
                textOverlay = createTextOverlay(getPlacement(), "Scroll to continue with content");
            }
            player.getView().addView(textOverlay, player.getView().getChildCount());

            player.getView().setBackgroundColor(Color.BLACK);

            // The learn-more block exists only when the creative type is "video", which createAd
            // sets; the null check covers any other type, and a tap passes clickUrl to
            // handleClick.
            LinearLayout learnMore = (LinearLayout)(scrollOverlay.findViewById(ViewIds2.learnMoreId));

            if (learnMore != null) {
                learnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick(clickUrl);
                    }
                });
            }

            // Listeners are attached last, after every overlay is in place.
            attachListeners();
        }
    }
}
