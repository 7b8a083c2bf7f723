/*
 * Routes an ad request callback to one inline ad factory. onAdReceived forwards the session, error
 * info and cache flag, together with the stored request, to the factory's q method, and prepare
 * passes itself and the session to AdRequestHelper.
 */
package ads.inline;

import com.verizon.ads.AdSession;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;
import com.verizon.ads.inlineplacement.InlineAdFactory;

import ads.bridge.AdRequestHelper;

public final class InlineAdErrorListener implements VASAds.AdRequestListener {

    public final InlineAdFactory inlineAdFactory;
    public final InlineAdFactory.InlineAdRequest adRequest;

    /**
     * Both references are final, so each instance serves one factory and one request for its whole
     * life.
     */
    public InlineAdErrorListener(final InlineAdFactory inlineAdFactory,
                                 final InlineAdFactory.InlineAdRequest adRequest) {
        this.inlineAdFactory = inlineAdFactory;
        this.adRequest = adRequest;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAdReceived(
            final AdSession adSession, final ErrorInfo errorInfo, final boolean fromCache) {
        inlineAdFactory.q(adRequest, adSession, errorInfo, fromCache);
    }

    @Override
    public void prepare(final AdSession adSession) {
        AdRequestHelper.reportAdRequest(this, adSession);
    }
}
