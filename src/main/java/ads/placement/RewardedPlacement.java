/*
 * A placement type that adds nothing beyond AdPlacement's constructor.
 */
package ads.placement;

public class RewardedPlacement extends AdPlacement {

    public RewardedPlacement(String placementId) {
        super(placementId);
    }
}
