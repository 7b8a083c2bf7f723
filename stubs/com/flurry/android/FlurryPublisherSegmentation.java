// Stand-in for Flurry's com.flurry.android.FlurryPublisherSegmentation (publisher segmentation fetch).
package com.flurry.android;

public final class FlurryPublisherSegmentation {
    private FlurryPublisherSegmentation() {
    }

    /** Hears when the segmentation has been fetched. */
    public interface FetchListener {
    }
}
