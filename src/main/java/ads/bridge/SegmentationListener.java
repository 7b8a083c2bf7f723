/*
 * Implements the Flurry segmentation fetch listener and keeps the SegmentationInfo given at
 * construction in a public final field, declaring no methods.
 */
package ads.bridge;

import com.flurry.android.FlurryPublisherSegmentation;
import com.verizon.ads.SegmentationInfo;

public final class SegmentationListener implements FlurryPublisherSegmentation.FetchListener {
    public final SegmentationInfo segmentationInfo;

    public SegmentationListener(final SegmentationInfo segmentationInfo) {
        this.segmentationInfo = segmentationInfo;
    }

}
