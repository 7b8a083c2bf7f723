// Stand-in for the com.zenvitec SDK's media view video listener (absent): a video creative's playback events.
package com.zenvitec.buzzad.benefit.presentation.video;

public interface VideoEventListener {
    void onResume();

    void onPause();

    void onReplay();

    void onLanding();

    void onVideoStarted();

    void onVideoEnded();

    void onError(VideoErrorStatus status, String message);
}
