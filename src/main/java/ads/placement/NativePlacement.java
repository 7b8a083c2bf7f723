/*
 * A placement type that adds nothing beyond AdPlacement's constructor.
 */
package ads.placement;

public class NativePlacement extends AdPlacement {


    public NativePlacement(String placementId) {
        super(placementId);
    }
}
