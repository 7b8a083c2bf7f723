// Stand-in for the Verizon Ads SDK's com.verizon.ads.inlineplacement.InlineAdFactory: inline ads come from the local ad source (network "verizon", the placement id).
package com.verizon.ads.inlineplacement;

import android.content.Context;

import com.verizon.ads.AdSession;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;

import java.util.List;

import ads.inline.InlineAdErrorListener;
import ads.inline.InlineAdSuccessListener;
import stub.ads.LocalAdSource;

/**
 * load answers later on the main looper: onLoaded with the ad's InlineAdView, or onError (a
 * "No fill" ErrorInfo when the ad source has nothing).
 */
public class InlineAdFactory {

    public interface InlineAdFactoryListener {
        void onError(InlineAdFactory inlineAdFactory, ErrorInfo errorInfo);

        void onLoaded(InlineAdFactory inlineAdFactory, InlineAdView inlineAdView);
    }

    /** The stand-in's code for a request that got no ad. */
    public static final int ERROR_NO_FILL = -1;

    private final Context context;
    private final String placementId;
    private final InlineAdFactoryListener listener;

    public InlineAdFactory(Context context, String placementId, List<AdSize> adSizes, InlineAdFactoryListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** One load: the listener its ad view reports to. */
    public static class InlineAdRequest {
        final InlineAdView.InlineAdListener inlineAdListener;

        InlineAdRequest(InlineAdView.InlineAdListener inlineAdListener) {
            this.inlineAdListener = inlineAdListener;
        }
    }

    /** The answer reaches this factory through the SDK's request listeners (ads.inline). */
    public void load(final InlineAdView.InlineAdListener inlineAdListener) {
        final InlineAdRequest request = new InlineAdRequest(inlineAdListener);
        final LocalAdSource.Answer answer = LocalAdSource.request("verizon", placementId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && answer.isAd()) {
                    AdSession session = new AdSession(answer);
                    VASAds.AdRequestListener requestListener = new InlineAdSuccessListener(InlineAdFactory.this, request);
                    requestListener.prepare(session);
                    requestListener.onAdReceived(session, null, false);
                } else {
                    ErrorInfo error = answer != null
                            ? new ErrorInfo(InlineAdFactory.class.getName(), answer.errorMessage, answer.errorCode)
                            : new ErrorInfo(InlineAdFactory.class.getName(), "No fill", ERROR_NO_FILL);
                    new InlineAdErrorListener(InlineAdFactory.this, request).onAdReceived(null, error, false);
                }
            }
        });
    }

    /** An ad arrived: its view goes to the factory listener. */
    public void w(InlineAdRequest request, AdSession adSession, ErrorInfo errorInfo, boolean fromCache) {
        listener.onLoaded(this, new InlineAdView(context, adSession.answer, request.inlineAdListener));
    }

    /** The request failed. */
    public void q(InlineAdRequest request, AdSession adSession, ErrorInfo errorInfo, boolean fromCache) {
        listener.onError(this, errorInfo);
    }
}
