// Stand-in for the Verizon Ads SDK's com.verizon.ads.SegmentationInfo (publisher segmentation data).
package com.verizon.ads;

public class SegmentationInfo {
}
