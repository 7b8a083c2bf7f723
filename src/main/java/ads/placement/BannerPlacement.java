/*
 * A placement type that adds nothing beyond AdPlacement's constructor.
 */
package ads.placement;

public class BannerPlacement extends AdPlacement {

    public BannerPlacement(String placementId) {
        super(placementId);
    }
}
