// Stand-in for the DisplayIO SDK's video player (also imported as sdk.mobile.ads.formats.components.VideoPlayer and ads.sdk.placement.interscroller.bridge.VideoPlayer): a VideoView in a RelativeLayout.
package ads.mraid.bridge;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calsavex.ads.ads.components.CustomVideoView;

import java.util.ArrayList;
import java.util.List;

import ads.placement.ViewIds2;

/**
 * Options are put as booleans ("defaultMute", ...). getView() is the player's layout, holding the
 * video view (id ViewIds2.videoViewId) and a progress view (getPlayerView) until the video is
 * ready. Times are in seconds.
 */
public class VideoPlayer extends PropertyStore {

    public enum PlayerState {Idle, Ready, Playing, Paused, Completed}

    public abstract static class CompleteListener {
        public abstract void onComplete();
    }

    public abstract static class CloseListener {
        public abstract void onClose();
    }

    public abstract static class ErrorListener {
        public abstract void onError();
    }

    public abstract static class ReadyListener {
        public abstract void onReady();
    }

    public abstract static class ProgressListener {
        public abstract void onProgress(int progress);

        public abstract void onComplete();
    }

    /** Tells its listeners the position each second while playing. */
    public class ProgressTracker {
        final List<ProgressListener> listeners = new ArrayList<>();

        public void addListener(ProgressListener listener) {
            listeners.add(listener);
        }

        public void removeListener(ProgressListener listener) {
            listeners.remove(listener);
        }
    }

    public PlayerState state = PlayerState.Idle;

    private RelativeLayout layout;
    private CustomVideoView videoView;
    private ProgressBar progressView;
    private MediaPlayer mediaPlayer;
    private final ProgressTracker progressTracker = new ProgressTracker();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CompleteListener completeListener;
    private CloseListener closeListener;
    private ErrorListener errorListener;
    private ReadyListener readyListener;
    private boolean wantPlay;
    private boolean inView = true;
    private int skipOffset = -1;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (videoView != null && videoView.isPlaying()) {
                int position = videoView.getCurrentPosition() / 1000;
                for (ProgressListener l : new ArrayList<>(progressTracker.listeners)) {
                    l.onProgress(position);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** Builds the views and starts preparing the video at uri. */
    public void initialize(Context context, Uri uri) {
        layout = new RelativeLayout(context);
        videoView = new CustomVideoView(context);
        videoView.setId(ViewIds2.videoViewId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(videoView, params);
        progressView = new ProgressBar(context);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(progressView, progressParams);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                if (getBoolean("defaultMute")) {
                    mp.setVolume(0f, 0f);
                }
                state = PlayerState.Ready;
                if (readyListener != null) {
                    readyListener.onReady();
                }
                if (progressView.getParent() != null) {
                    layout.removeView(progressView);
                }
                if (wantPlay && inView) {
                    play();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = PlayerState.Completed;
                wantPlay = false;
                for (ProgressListener l : new ArrayList<>(progressTracker.listeners)) {
                    l.onComplete();
                }
                if (!getBoolean("showEndCard")) {
                    videoView.seekTo(0);
                }
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state = PlayerState.Idle;
                if (errorListener != null) {
                    errorListener.onError();
                }
                return true;
            }
        });
        videoView.setVideoURI(uri);
    }

    public RelativeLayout getView() {
        return layout;
    }

    public ViewGroup getContainer() {
        return layout;
    }

    /** The progress view shown until the video is ready. */
    public View getPlayerView() {
        return progressView;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public ProgressTracker getProgressTracker() {
        return progressTracker;
    }

    public void startPlayback() {
        play();
    }

    public void play() {
        wantPlay = true;
        if (videoView != null && mediaPlayer != null && !videoView.isPlaying()) {
            videoView.start();
            state = PlayerState.Playing;
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        }
    }

    public void resume() {
        play();
    }

    public void pause() {
        wantPlay = false;
        if (videoView != null && state == PlayerState.Playing) {
            videoView.pause();
            state = PlayerState.Paused;
        }
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public void release() {
        handler.removeCallbacks(progressTick);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (layout != null) {
            layout.removeAllViews();
        }
        mediaPlayer = null;
        state = PlayerState.Idle;
    }

    /** The back key closes the player once the skip offset has passed. */
    public void handleBackPress() {
        if (closeListener == null || skipOffset < 0) {
            return;
        }
        if (state == PlayerState.Completed || (videoView != null && videoView.getCurrentPosition() / 1000 >= skipOffset)) {
            closeListener.onClose();
        }
    }

    /** Keeps the last frame on screen when the video completes. */
    public void showEndCard() {
        putBoolean("showEndCard", true);
    }

    public void setSkipOffset(int seconds) {
        skipOffset = seconds;
    }

    public double getDuration() {
        return mediaPlayer == null ? 0 : videoView.getDuration() / 1000.0;
    }

    public float getVolume() {
        return getBoolean("defaultMute") ? 0f : 1f;
    }

    public void setVisible(boolean visible) {
        inView = visible;
    }

    public void setViewable(boolean viewable) {
        inView = viewable;
    }

    public void setInView(boolean inView) {
        this.inView = inView;
    }

    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setReadyListener(ReadyListener listener) {
        readyListener = listener;
    }
}
