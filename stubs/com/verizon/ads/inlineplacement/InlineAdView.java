// Stand-in for the Verizon Ads SDK's com.verizon.ads.inlineplacement.InlineAdView: a loaded inline ad of the local ad source.
package com.verizon.ads.inlineplacement;

import android.content.Context;
import android.widget.FrameLayout;

import com.verizon.ads.ErrorInfo;

import java.util.Map;

import stub.ads.LocalAdSource;

public class InlineAdView extends FrameLayout {

    public interface InlineAdListener {
        void onError(InlineAdView inlineAdView, ErrorInfo errorInfo);

        void onResized(InlineAdView inlineAdView);

        void onExpanded(InlineAdView inlineAdView);

        void onCollapsed(InlineAdView inlineAdView);

        void onClicked(InlineAdView inlineAdView);

        void onAdLeftApplication(InlineAdView inlineAdView);

        void onAdRefreshed(InlineAdView inlineAdView);

        void onEvent(InlineAdView inlineAdView, String source, String eventId, Map<String, Object> arguments);
    }

    /** The ad's view; a tap opens the click URL and reports onClicked. */
    InlineAdView(Context context, LocalAdSource.Answer answer, final InlineAdListener listener) {
        super(context);
        addView(LocalAdSource.createView(context, answer, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onClicked(InlineAdView.this);
            }
        }));
    }

    public void destroy() {
        removeAllViews();
    }
}
