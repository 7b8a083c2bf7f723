// Stand-in for the Verizon Ads SDK's com.verizon.ads.nativeplacement.NativeAdFactory: only its request callbacks (the app loads no native ads).
package com.verizon.ads.nativeplacement;

import com.verizon.ads.AdSession;
import com.verizon.ads.ErrorInfo;

/**
 * p and j take the ad server's answer to a request (the session, or the error) and keep it on the
 * request.
 */
public class NativeAdFactory {

    public static class NativeAdRequest {
        public AdSession adSession;
        public ErrorInfo errorInfo;
        public boolean fromCache;
    }

    public void p(NativeAdRequest request, AdSession adSession, ErrorInfo errorInfo, boolean fromCache) {
        j(request, adSession, errorInfo, fromCache);
    }

    public void j(NativeAdRequest request, AdSession adSession, ErrorInfo errorInfo, boolean fromCache) {
        request.adSession = adSession;
        request.errorInfo = errorInfo;
        request.fromCache = fromCache;
    }
}
