/*
 * Holds two public mutable flags for a video, muted starting true and finished starting false; the
 * setters only assign the fields.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import java.util.Observable;

public class VideoStatus extends Observable {

    public boolean muted = true;
    public boolean finished = false;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
