// Stand-in for the DisplayIO SDK's base of video ads: reads the VAST markup, caches the media file and drives the video player.
package ad.html;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ads.error.AdsException;
import ads.error.ErrorLevel;
import ads.error.ErrorReportException;
import ads.interscroller.Ad;
import ads.media.cache.MediaCache;
import ads.mraid.bridge.VideoPlayer;

/**
 * The ad data's "markup" is a VAST document: its first MediaFile becomes mediaObject {"url",
 * "type", "w", "h"} (mediaUrl, videoUrl), its ClickThrough clickUrl, its Impression URLs are
 * pinged with the ad's "imp". Preloading downloads the media file (MediaCache); the player plays
 * the cached file. Each step has the several names the video ads use.
 */
public abstract class BaseVideoAd extends Ad {
    public VideoPlayer player;
    public JSONObject mediaObject;
    public String videoUrl;
    public String mediaUrl;
    public String clickUrl;
    public MediaCache mediaCache;
    public final List<String> vastImpressions = new ArrayList<>();

    public BaseVideoAd(String placement, JSONObject adData, JSONObject metadata) {
        super(placement, adData, metadata);
    }

    /** Reads the VAST markup; throws when it names no media file. */
    public void prepareData() throws ErrorReportException {
        String vast = adData.optString("markup");
        String mediaFile = null;
        JSONObject media = new JSONObject();
        vastImpressions.clear();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(vast));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("MediaFile".equals(tag) && mediaFile == null) {
                    media.put("type", parser.getAttributeValue(null, "type"));
                    media.put("w", parser.getAttributeValue(null, "width"));
                    media.put("h", parser.getAttributeValue(null, "height"));
                    mediaFile = parser.nextText().trim();
                } else if ("ClickThrough".equals(tag)) {
                    clickUrl = parser.nextText().trim();
                } else if ("Impression".equals(tag)) {
                    vastImpressions.add(parser.nextText().trim());
                }
            }
        } catch (Exception e) {
            throw new ErrorReportException("Malformed VAST markup", e, ErrorLevel.ErrorLevelError);
        }
        if (TextUtils.isEmpty(mediaFile)) {
            throw new ErrorReportException("No media file in VAST markup", ErrorLevel.ErrorLevelError);
        }
        try {
            media.put("url", mediaFile);
        } catch (JSONException e) {
            throw new ErrorReportException("Bad media file", e, ErrorLevel.ErrorLevelError);
        }
        mediaObject = media;
        mediaUrl = mediaFile;
        videoUrl = mediaFile;
    }

    public void initMedia() throws ErrorReportException {
        prepareData();
    }

    @Override
    public void onPrepare() throws ErrorReportException {
        preload();
    }

    @Override
    public void preload() {
        loadMedia();
    }

    /** Reads the VAST markup and downloads the media file; the outcome reaches the preload listeners. */
    public void loadMedia() {
        try {
            initMedia();
        } catch (ErrorReportException e) {
            onPreloadError();
            return;
        }
        mediaCache = new MediaCache(videoUrl);
        mediaCache.setListener(new MediaCache.MediaCacheListener() {
            @Override
            public void onSuccess() {
                onPreloadSuccess();
            }

            @Override
            public void onError() {
                onPreloadError();
            }
        });
        mediaCache.loadMedia();
    }

    public void setupOptions() {
    }

    public void configurePlayer() {
    }

    /** Makes the player for the (cached) media file. */
    public void setupPlayer() {
        player = new VideoPlayer();
        setupOptions();
        configurePlayer();
        String url = mediaUrl != null ? mediaUrl : videoUrl;
        Uri uri = mediaCache != null ? mediaCache.getPlaybackUri() : Uri.parse(url == null ? "" : url);
        player.initialize(contextRef.get(), uri);
    }

    public void createPlayerView() {
        setupPlayer();
    }

    public void prepareView() {
        setupPlayer();
    }

    public void startPlayback() {
        if (player != null) {
            player.startPlayback();
        }
    }

    public void startLoading() {
        startPlayback();
    }

    /** A tap on the video opens the click URL. */
    public void finishSetup() {
        if (player != null && !TextUtils.isEmpty(clickUrl)) {
            player.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick(clickUrl);
                }
            });
        }
    }

    public void attachListeners() {
        finishSetup();
    }

    public View getVideoView() throws AdsException {
        if (player == null || player.getView() == null) {
            throw new AdsException();
        }
        return player.getView();
    }

    public View createCoverView() throws AdsException {
        return getVideoView();
    }

    @Override
    public void initialize(Context context) throws ErrorReportException {
        contextRef = new WeakReference<>(context);
        setupPlayer();
        started = true;
        startPlayback();
        finishSetup();
    }

    @Override
    public void show(Context context) throws ErrorReportException {
        initialize(context);
    }

    @Override
    public void onImpression() {
        String imp = adData.optString("imp");
        if (!imp.isEmpty()) {
            sendPingAsync(imp);
        }
        for (String url : vastImpressions) {
            sendPingAsync(url);
        }
    }

    /** A video frame cannot be drawn into a bitmap, so there is no screenshot. */
    @Override
    public void requestScreenshot(CaptureCallback callback) {
        callback.onCapture(null);
    }

    @Override
    public void onResume() {
        if (player != null && started) {
            player.play();
        }
    }

    @Override
    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
        super.release();
    }
}
