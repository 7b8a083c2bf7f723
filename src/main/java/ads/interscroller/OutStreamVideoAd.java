/*
 * Runs an out-stream video inside a themed cover layout and plays or pauses it according to how
 * much of the player is on screen. preload reads the media data and caches the video file,
 * reporting the result to the preload listeners. show builds the player and cover, starts playback
 * and begins visibility tracking. createCoverView hands that cover back for display, so it works
 * only after show. On completion the cover slides up and is removed, and the ad is destroyed,
 * which stops the visibility tracker.
 */
package ads.interscroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsavex.ads.containers.OutStreamVideoCoverLayout;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import ads.placement.AdLogger;
import ads.placement.LayoutIds;
import ads.placement.ThemePlacement;
import ads.placement.ViewIds;
import ads.error.AdLoadException;
import ads.error.AdsException;
import ads.error.ErrorReportException;
import ad.html.BaseVideoAd;
import ad.html.HtmlAdType;
import ads.mraid.bridge.VideoPlayer;
import ads.mraid.bridge.VisibilityTracker;
import ads.media.cache.MediaCache;

public class OutStreamVideoAd extends BaseVideoAd implements HtmlAdType {

    public OutStreamVideoCoverLayout coverLayout;
    public VisibilityTracker visibilityTracker = new VisibilityTracker(50);

    public OutStreamVideoAd(String placement, JSONObject adData, JSONObject metadata) {
        super(placement, adData, metadata);
    }

    /**
     * The creativeType argument is ignored: every call returns a new OutStreamVideoAd with
     * creative type "video", and there is no context or WebView check.
     */
    public static Ad create(String creativeType, String placement, JSONObject adData, JSONObject metadata) {
        Ad ad = new OutStreamVideoAd(placement, adData, metadata);
        ad.setCreativeType("video");
        return ad;
    }

    /**
     * Inflates the cover layout without a parent and binds its child views. Colors come from the
     * placement's theme; if getTheme throws AdLoadException, white text with a light gray first
     * layer and a dark gray second layer are used instead.
     */
    public static OutStreamVideoCoverLayout createCoverLayout(String placement) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(AdLogger.getInstance().getContext());

        OutStreamVideoCoverLayout coverLayout =
                (OutStreamVideoCoverLayout) layoutInflater.inflate(LayoutIds.layout, null);
        coverLayout.bindViews();

        int textColor;
        int titleColor;
        int cardColor;

        try {
            ThemePlacement adPlacement = (ThemePlacement) AdLogger.getInstance().getTheme(placement);
            textColor = adPlacement.getTextColor();
            titleColor = adPlacement.getTitleColor();
            cardColor = adPlacement.getBorderColor();
        } catch (AdLoadException e) {
            e.printStackTrace();
            textColor = Color.WHITE;
            titleColor = ThemePlacement.lightGray;
            cardColor = ThemePlacement.darkGray;
        }

        // All four text views get the same text color; the title and border colors feed only the
        // background below.
        TextView grayLabel = (TextView) coverLayout.findViewById(ViewIds.container);
        grayLabel.setTextColor(textColor);

        TextView contentView = (TextView) coverLayout.findViewById(ViewIds.contentView);
        contentView.setTextColor(textColor);

        TextView closeButton = (TextView) coverLayout.findViewById(ViewIds.closeButton);
        closeButton.setTextColor(textColor);

        TextView titleView = (TextView) coverLayout.findViewById(ViewIds.titleView);
        titleView.setTextColor(textColor);

        ColorDrawable title = new ColorDrawable(titleColor);
        ColorDrawable card = new ColorDrawable(cardColor);
        // TransitionDrawable draws its first layer, the title color, until a transition is
        // started, after which it can fade to the card color.
        TransitionDrawable background = new TransitionDrawable(new Drawable[]{title, card});
        coverLayout.setBackgroundDrawable(background);

        return coverLayout;
    }

    @Override
    public void setupOptions() {
        // Mute at start comes from adData's defaultMute, defaulting to false; the timer is off,
        // while progress display and viewability changes are turned on.
        player.putBoolean("defaultMute", adData.optBoolean("defaultMute", false));
        player.putBoolean("soundControl", true);
        player.putBoolean("showProgress", true);
        player.putBoolean("showTimer", false);
        player.putBoolean("continuous", true);
        player.putBoolean("viewabilityChange", true);

        // On completion the event listener is told, then the cover slides up by its own height
        // over 500 ms and is removed from its parent when the slide ends. onDestroy is called
        // right after the slide starts, not when it ends.
        player.setCompleteListener(
                new VideoPlayer.CompleteListener() {
                    @Override
                    public void onComplete() {
                        if (eventListener != null) {
                            eventListener.onAdCompleted(OutStreamVideoAd.this);
                        }

                        Runnable endCardHolder = new Runnable() {
                            @Override
                            public void run() {
                                ((ViewGroup) coverLayout.getParent()).removeView(coverLayout);
                            }
                        };

                        // withEndAction needs API 16
                        if (Build.VERSION.SDK_INT < 16) {
                            endCardHolder.run();
                        } else {
                            coverLayout.animate()
                                    .withEndAction(endCardHolder)
                                    .y(coverLayout.getY() - coverLayout.getHeight())
                                    .setDuration(500)
                                    .start();
                        }

                        OutStreamVideoAd.this.onDestroy();
                    }
                }
        );
    }


    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then the visibility tracker is stopped.
        super.onDestroy();
        if (visibilityTracker != null) {
            visibilityTracker.stop();
        }
    }

    @Override
    public void preload() {
        try {
            // A prepareData failure is only logged. A null mediaObject then reports an error to every
            // preload listener and stops.
            this.prepareData();
        } catch (ErrorReportException e) {
            e.printStackTrace();
        }

        if (mediaObject == null) {
            for (PreloadListener listener : preloadListeners) {
                listener.onError();
            }

            return;
        }

        // The media URL comes from the media object that prepareData read. Preload listeners
        // receive success or error from the media cache callbacks.
        mediaUrl = mediaObject.optString("url");
        // startLoading is called right after loadMedia, without waiting for either cache callback.
        // A missing url key gives an empty mediaUrl.
        MediaCache mediaCache = new MediaCache(mediaUrl);
        mediaCache.setListener(
                new MediaCache.MediaCacheListener() {
                    @Override
                    public void onError() {
                        for (PreloadListener listener : preloadListeners) {
                            listener.onError();
                        }
                        AdLogger.getInstance().log("Error loading media file", 3, "VastAd");
                    }

                    @Override
                    public void onSuccess() {
                        AdLogger.getInstance().log("Media file loaded successfully", 3, "VastAd");
                        for (PreloadListener listener : preloadListeners) {
                            listener.onSuccess();
                        }
                    }
                }
        );

        mediaCache.loadMedia();
        startLoading();
    }

    @Override
    public void show(Context context) throws ErrorReportException {
        contextRef = new WeakReference<Context>(context);

        // The player is set up first, and its view then goes into a newly built cover layout.
        this.setupPlayer();

        this.coverLayout = createCoverLayout(placement);

        // snap defaults to 1, and only the value 1 enables snapping, so 0 or 2 both disable it.
        int snap = adData.optInt("snap", 1);
        this.coverLayout.setSnap(snap == 1);

        // place player behind overlay
        coverLayout.addView(player.getView(), 0);
        player.startPlayback();
        started = true;

        visibilityTracker.addListener(
                new VisibilityTracker.VisibilityListener() {
                    @Override
                    public void onVisibilityChanged(int visiblePercent, VisibilityTracker.ViewPosition position) {
                        // More than half visible counts as in view: at 51 percent the video plays,
                        // at 50 it pauses. The impression is tracked while impressed is false and
                        // visibility also reaches the logger's threshold. Because that check sits
                        // inside the in-view branch, a threshold at or below 50 still needs more
                        // than 50 percent. With a threshold of 80, a view at 60 percent plays but
                        // records no impression.
                        boolean inView = visiblePercent > 50;
                        player.setInView(inView);
                        if (inView) {
                            if (!impressed && visiblePercent >= AdLogger.getInstance().getViewabilityThreshold()) {
                                // send impression
                                trackImpression();
                                scheduleImpressionCheck(visibilityTracker, 2000);
                            }

                            // Resuming reads the tracker's current percentage rather than the
                            // callback's value, and plays only when the player is not already
                            // playing.
                            if (!player.isPlaying() && visibilityTracker.getVisiblePercent() > 50) {
                                player.play();
                            }

                        } else {
                            if (player.isPlaying()) {
                                player.pause();
                            }
                        }
                    }
                }
        );

        // Tracking on the player view starts only after the listener is added, and finishSetup
        // comes last.
        visibilityTracker.startTracking(player.getView());
        this.finishSetup();

    }

    @Override
    public View createCoverView() throws AdsException {
        // Throws AdsException until show has created the player and the cover, and whenever the
        // cover is collapsed.
        if (player == null || coverLayout == null || coverLayout.isCollapsed()) {
            throw new AdsException();
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(clickUrl);
            }
        };

        // Taps on the title and body views pass clickUrl to handleClick, and the same cover
        // instance built in show is returned.
        coverLayout.titleView.setOnClickListener(clickListener);
        coverLayout.bodyView.setOnClickListener(clickListener);

        return coverLayout;
    }
}
