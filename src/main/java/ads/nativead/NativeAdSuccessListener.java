/*
 * Routes an ad request callback to one native ad factory. onAdReceived forwards the session, error
 * info and cache flag, together with the stored request, to the factory's j method, and prepare
 * passes itself and the session to AdRequestHelper.
 */
package ads.nativead;

import com.verizon.ads.AdSession;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;
import com.verizon.ads.nativeplacement.NativeAdFactory;

import ads.bridge.AdRequestHelper;

public final class NativeAdSuccessListener implements VASAds.AdRequestListener {
    public final NativeAdFactory nativeAdFactory;
    public final NativeAdFactory.NativeAdRequest adRequest;

    /**
     * Both references are final, so each instance serves one factory and one request for its whole
     * life.
     */
    public NativeAdSuccessListener(final NativeAdFactory nativeAdFactory,
                                   final NativeAdFactory.NativeAdRequest adRequest) {
        this.nativeAdFactory = nativeAdFactory;
        this.adRequest = adRequest;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAdReceived(
            final AdSession adSession, final ErrorInfo errorInfo, final boolean fromCache) {
        nativeAdFactory.j(adRequest, adSession, errorInfo, fromCache);
    }

    @Override
    public void prepare(final AdSession adSession) {
        AdRequestHelper.reportAdRequest(this, adSession);
    }

}
