// Stand-in for the Verizon Ads SDK's com.verizon.ads.inlineplacement.InlineAdFactory: inline ads come from the local ad source (network "verizon", the placement id).
package com.verizon.ads.inlineplacement;

import android.content.Context;

import com.verizon.ads.ErrorInfo;

import java.util.List;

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

    public void load(final InlineAdView.InlineAdListener inlineAdListener) {
        final LocalAdSource.Answer answer = LocalAdSource.request("verizon", placementId);
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && answer.isAd()) {
                    listener.onLoaded(InlineAdFactory.this, new InlineAdView(context, answer, inlineAdListener));
                } else if (answer != null) {
                    listener.onError(InlineAdFactory.this,
                            new ErrorInfo(InlineAdFactory.class.getName(), answer.errorMessage, answer.errorCode));
                } else {
                    listener.onError(InlineAdFactory.this,
                            new ErrorInfo(InlineAdFactory.class.getName(), "No fill", ERROR_NO_FILL));
                }
            }
        });
    }
}
