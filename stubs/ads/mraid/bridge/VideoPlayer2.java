// Stand-in for the DisplayIO SDK's MRAID video player (playVideo): a VideoView with a skip button in a FrameLayout.
package ads.mraid.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Properties: "skippable" with "skipAfter" (seconds) shows a skip button after that time. The
 * start listener hears when playback starts, the end listener when the user skips, the complete
 * listener when the video reaches its end, the error listener when it cannot play.
 */
public class VideoPlayer2 extends PropertyStore {

    public abstract static class StartListener {
        public abstract void onStart();
    }

    public abstract static class EndListener {
        public abstract void onEnd();
    }

    public abstract static class ErrorListener {
        public abstract void onError(int what, int extra, String message);
    }

    public abstract static class CompleteListener {
        public abstract void onComplete();
    }

    private FrameLayout layout;
    private VideoView videoView;
    private TextView skipButton;
    private StartListener startListener;
    private EndListener endListener;
    private ErrorListener errorListener;
    private CompleteListener completeListener;

    public void setOnStartListener(StartListener listener) {
        startListener = listener;
    }

    public void setOnEndListener(EndListener listener) {
        endListener = listener;
    }

    public void setOnErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public void setBooleanProperty(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setIntProperty(String key, int value) {
        putInt(key, value);
    }

    public void initialize(Context context) {
        layout = new FrameLayout(context);
        videoView = new VideoView(context);
        layout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        skipButton = new TextView(context);
        skipButton.setText("X");
        skipButton.setTextColor(Color.WHITE);
        skipButton.setPadding(24, 12, 24, 12);
        skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        });
        layout.addView(skipButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (errorListener != null) {
                    errorListener.onError(what, extra, "Cannot play video");
                }
                return true;
            }
        });
    }

    public View getView() {
        return layout;
    }

    public void setBackground(Drawable background) {
        layout.setBackground(background);
    }

    /** Plays the video at uri from startSeconds. */
    public void play(Uri uri, final double startSeconds) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.seekTo((int) (startSeconds * 1000));
                videoView.start();
                if (startListener != null) {
                    startListener.onStart();
                }
                if (getBoolean("skippable")) {
                    skipButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            skipButton.setVisibility(View.VISIBLE);
                        }
                    }, getInt("skipAfter") * 1000L);
                }
            }
        });
        videoView.setVideoURI(uri);
    }

    public void stop() {
        videoView.stopPlayback();
    }
}
