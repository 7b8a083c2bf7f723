/*
 * Holds one deprecated static hook, called from the ad request listeners' prepare step, whose body
 * takes no action.
 */
package ads.bridge;

import com.verizon.ads.AdSession;
import com.verizon.ads.VASAds;

public final class AdRequestHelper {

    @Deprecated
    public static void reportAdRequest(final VASAds.AdRequestListener adRequestListener,
                                       final AdSession adSession) {
    }
}
