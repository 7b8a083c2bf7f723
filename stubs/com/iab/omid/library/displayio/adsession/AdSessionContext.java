// Stand-in for the Open Measurement SDK (DisplayIO build), which is not available here: it never activates.
package com.iab.omid.library.displayio.adsession;

import android.webkit.WebView;

import java.util.List;

public final class AdSessionContext {
    private AdSessionContext() {
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView,
            String contentUrl, String customReferenceData) {
        throw new IllegalStateException("Method called before OM SDK activation");
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String contentUrl, String customReferenceData) {
        throw new IllegalStateException("Method called before OM SDK activation");
    }
}
