// Stand-in for the Open Measurement SDK (DisplayIO build), which is not available here: it never activates.
package com.iab.omid.library.displayio.adsession.media;

public abstract class MediaEvents {
    public abstract void start(float duration, float mediaPlayerVolume);

    public abstract void firstQuartile();

    public abstract void midpoint();

    public abstract void thirdQuartile();

    public abstract void complete();

    public abstract void pause();

    public abstract void resume();

    public abstract void skipped();

    public abstract void volumeChange(float mediaPlayerVolume);
}
