package ads.interscroller;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import ads.error.AdLoadException;
import ads.error.AdsException;
import ads.error.ErrorReportException;
import ad.html.BaseVideoAd;
import ad.html.HtmlAd;
import ad.html.HtmlAdType;
import ads.mraid.bridge.CloseableOverlay;
import ads.mraid.bridge.OmidManager;
import ads.mraid.bridge.VideoPlayer;
import ads.mraid.bridge.VisibilityTracker;
import ads.placement.AdLoadState;
import ads.placement.AdLogger;

public class InfeedAd {
    public static Ad create(String subType, String instanceId, JSONObject adData, JSONObject placementMetadata) {
        Ad adObject = null;

        switch (subType) {
            case "html":
                adObject = new InfeedHtmlAd(instanceId, adData, placementMetadata);
                adObject.setCreativeType("html");
                break;
            case "jsTag":
                adObject = new InfeedHtmlAd(instanceId, adData, placementMetadata);
                adObject.setCreativeType("html");
                break;
            case "mraidTag":
                adObject = new InfeedHtmlAd(instanceId, adData, placementMetadata);
                adObject.setCreativeType("html");
                break;
            case "videoVast":
                adObject = new InfeedVideoAd(instanceId, adData, placementMetadata);
                adObject.setCreativeType("video");
                break;
            default:
                break;
        }

        return adObject;
    }

    public static class InfeedHtmlAd extends HtmlAd implements HtmlAdType {
        public VisibilityTracker viewabilityTimer;

        public InfeedHtmlAd(String instanceId, JSONObject adData, JSONObject placementMetadata) {
            super(instanceId, adData, placementMetadata);
        }

        @Override
        public void close() {
            super.close();

            if (this.getAdView().getLayoutParams() != null) {
                this.getAdView().getLayoutParams().height = 0;
                this.getAdView().requestLayout();
                if (this.viewabilityTimer != null) {
                    this.viewabilityTimer.stop();
                }
            }
        }

        @Override
        public void showFallback() {
            setCloseButtonVisible(true);
            trackMetric("fallback");

            for (PreloadListener l : this.preloadListeners) {
                l.onFallback();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void initialize(Context context) {
            this.contextRef = new WeakReference<>(context);

            this.configureWebView(context);

            this.layoutHelper.setShownListener(new CloseableOverlay.ShownListener() {
                @Override
                public void onShown() {
                    if (!impressed) {
                        setOmidSession(OmidManager.getInstance().createHtmlSession(webView, null));

                        viewabilityTimer = new VisibilityTracker(20L);

                        viewabilityTimer.addListener(new VisibilityTracker.VisibilityListener() {
                            @Override
                            public void onVisibilityChanged(int visiblePercent, VisibilityTracker.ViewPosition position) {
                                sendExposure(visiblePercent);

                                if (
                                        visiblePercent >= AdLogger.getInstance().getViewThreshold() &&
                                                !impressed
                                ) {
                                    trackImpression();
                                    scheduleImpressionCheck(viewabilityTimer, 1000);
                                }
                            }
                        });

                        viewabilityTimer.startTracking(getAdView());
                    }
                }
            });

            webView.setBackgroundColor(Color.TRANSPARENT);
            // Scroll gestures are consumed so the page, not the web view, scrolls
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });

            RelativeLayout.LayoutParams conLp = (RelativeLayout.LayoutParams) this.container.getLayoutParams();
            conLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            conLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            conLp.setMargins(0, 0, 0, 0);
        }

        @Override
        public void onBeforeShow() {

        }

        @Override
        public String getPlacementType() {
            return placementType;
        }

        @Override
        public void setUseCustomClose(boolean b) {
        }

        public View getAdView() {
            return this.layoutHelper.getOverlayLayout();
        }
    }

    public static class InfeedVideoAd extends BaseVideoAd implements HtmlAdType {
        public VisibilityTracker viewabilityTimer;

        public InfeedVideoAd(String instanceId, JSONObject data, JSONObject placementMetadata) {
            super(instanceId, data, placementMetadata);
        }

        @Override
        public void configurePlayer() {
            boolean showTimer;
            try {
                showTimer = ((AdLoadState)AdLogger.getInstance().findPlacement(placement)).isEnabled();
            } catch (AdLoadException e) {
                e.printStackTrace();
                showTimer = true;
            }

            this.player.putBoolean("defaultMute", true);
            this.player.putBoolean("soundControl", true);
            this.player.putBoolean("showTimer", showTimer);
            this.player.putBoolean("continuous", true);
            this.player.putBoolean("viewabilityChange", true);

            this.player.setReadyListener(new VideoPlayer.ReadyListener() {
                @Override
                public void onReady() {
                    player.getMediaPlayer().start();

                    player.getContainer().removeView(player.getPlayerView());
                    player.state = VideoPlayer.PlayerState.Playing;
                }
            });
        }

        @Override
        public void close() {
            super.close();

            try {
                View animatedView = this.getVideoView();
                int initialHeight = animatedView.getLayoutParams().height;

                if (initialHeight == 0) {
                    return;
                }

                ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, 0);
                final ViewGroup.LayoutParams lp = this.getVideoView().getLayoutParams();
                valueAnimator.setDuration(400).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        lp.height = (int) animation.getAnimatedValue();
                        animatedView.requestLayout();
                    }
                });

                valueAnimator.start();
                viewabilityTimer.stop();
                this.player.release();
            } catch (AdsException e) {
                Log.e("VastAd", "Player is not defined.");
            }
        }

        @Override
        public void initialize(Context context) throws ErrorReportException {
            this.contextRef = new WeakReference<>(context);

            this.prepareView();

            boolean showEndCard;
            try {
                showEndCard = ((AdLoadState)AdLogger.getInstance().findPlacement(placement)).isExpired();
            } catch (AdLoadException e) {
                e.printStackTrace();
                showEndCard = false;
            }

            if (showEndCard) {
                this.player.showEndCard();
            }

            this.started = true;

            viewabilityTimer = new VisibilityTracker(50L);

            viewabilityTimer.addListener(new VisibilityTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(int visiblePercent, VisibilityTracker.ViewPosition position) {
                    boolean muted = visiblePercent > 50 && VisibilityTracker.isViewVisible(player.getContainer());

                    player.setVisible(muted);

                    if (muted) {
                        if (!impressed && visiblePercent >= AdLogger.getInstance().getViewThreshold()) {
                            trackImpression();
                            scheduleImpressionCheck(viewabilityTimer, 2000);
                        }
                        if (!player.isPlaying() && viewabilityTimer.getVisiblePercent() > 50) {
                            player.play();
                        }
                    } else if (player.isPlaying()) {
                        player.pause();
                    }
                }
            });

            viewabilityTimer.startTracking(this.player.getContainer());

            this.startPlayback();
        }
    }
}
