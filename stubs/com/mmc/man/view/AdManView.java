// Stand-in for the Mezzomedia AdMan SDK's ad view; its ad server answers from the local ad source (network "mezzomedia", unit = the ad id).
package com.mmc.man.view;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

import ads.sdk.common.AdLog;
import ads.sdk.core.AdController;
import com.mmc.man.data.AdData;
import stub.ads.LocalAdSource;

/**
 * H(handler) requests the ad: an ad fills the view (a tap is the "click" event) and answers
 * success "200" with {"bg_color", "click_url"} (the entry's "bg_color" and click URL; the entry's
 * "type" or the request's ad type); an error entry answers failure with its code; no entry answers
 * failure "404" (no ad). G() reports the view shown ("imp"); v(reason, true) ends a shown ad
 * ("close").
 */
public class AdManView extends FrameLayout {
    private AdData data;
    private AdController listener;
    private String placement = "";
    private boolean shown;
    private boolean closed;

    public AdManView(Context context) {
        super(context);
    }

    /** Initializes the SDK for the app. */
    public static void y(Context context, Handler handler) {
        AdLog.debug("AdManView init " + context.getPackageName());
    }

    public void z(String placement) {
        this.placement = placement;
    }

    public void K(AdData data, AdController listener) {
        this.data = data;
        this.listener = listener;
    }

    /** Adds the view to parent. */
    public void r(ViewGroup parent) {
        parent.addView(this);
    }

    /** Requests an ad. */
    public void H(Handler handler) {
        if (data == null || listener == null) {
            return;
        }
        final String id = data.r();
        final LocalAdSource.Answer answer = LocalAdSource.request("mezzomedia", id);
        shown = false;
        closed = false;
        LocalAdSource.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (answer == null) {
                    listener.onAdFailCode(AdManView.this, id, data.getAdType(), "404", "");
                } else if (!answer.isAd()) {
                    listener.onAdFailCode(AdManView.this, id, data.getAdType(), String.valueOf(answer.errorCode), answer.errorMessage);
                } else {
                    removeAllViews();
                    addView(LocalAdSource.createView(getContext(), answer, new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdEvent(AdManView.this, id, "click", "", "");
                            }
                        }
                    }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    JSONObject json = new JSONObject();
                    try {
                        json.put("bg_color", answer.entry.optString("bg_color"));
                        json.put("click_url", answer.clickUrl);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.onAdSuccessCode(AdManView.this, id, answer.entry.optString("type", data.getAdType()), "200", json.toString());
                }
            }
        });
    }

    /** The ad is on screen. */
    public void G() {
        if (!shown && listener != null && data != null) {
            shown = true;
            listener.onAdEvent(this, data.r(), "imp", "", "");
        }
    }

    /** Ends the ad; a shown ad reports "close" once. */
    public void v(String reason, boolean finish) {
        AdLog.debug("AdManView end: " + reason);
        if (finish && shown && !closed && listener != null) {
            closed = true;
            listener.onAdEvent(this, data.r(), "close", "", "");
        }
    }

    /** Destroys the view. */
    public void C() {
        listener = null;
        removeAllViews();
    }

    public void D() {
    }

    public void E() {
    }
}
