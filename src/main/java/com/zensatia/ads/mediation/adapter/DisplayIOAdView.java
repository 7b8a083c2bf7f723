package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.util.DeviceUtil;

import ads.placement.a;
import ads.placement.d_2;
import ads.placement.l_2;
import ads.error.b_2;
import d.e.a.y.c_2;

/**
 * Banner adapter for DisplayIO. m_requestId is set only once an ad has loaded, and the lifecycle
 * calls act only while it is set.
 */
public class DisplayIOAdView extends BaseAdView {
    private static final String TAG = "DisplayIOAdView";
    private String m_placementId;
    private String m_requestId;

    public DisplayIOAdView(Context context) {
        super(context);
    }

    public static void onInit(final Context context, final AdContext adctx) {
        d_2 sdk = d_2.E();
        // The init call is guarded, so repeated onInit calls do not start it again.
        if (!sdk.M()) {
            sdk.L(context, null, adctx.getExtraValue("app.id"), new d.e.a.y.d_2() {
                @Override
                public void onInit() {
                }

                @Override
                public void onInitError(b_2 error) {
                    String errMsg = "onInitError() " + error.getLocalizedMessage();
                }
            });
        }
    }

    @Override
    public void onCreated(AdContext adctx) {
        super.onCreated(adctx);
        // The placement id is stored before onInit, because load reads it from the field and not
        // from its own AdContext.
        m_placementId = adctx.getExtraValue("id");
        onInit(getContext(), adctx);
    }

    @Override
    public void load(final AdContext adctx) {
        l_2 placement;
        try {
            placement = d_2.E().H(m_placementId);

        } catch (d.e.a.x.d_2 e) {
            String errMsg = "load()" + e.getLocalizedMessage();
            Log.e(TAG, errMsg);

            // Request is reported before failure, so listeners see a request for this failed load
            // as well.
            notifyRequest();
            notifyFailed();
            return;
        }


        final d.e.a.b_2 adRequest = placement.e();
        // Show the ad below the fold.
        adRequest.k(d.e.a.t.d_2.a.BELOW_THE_FOLD);
        adRequest.j(new c_2() {
            @Override
            public void onAdReceived(a adQueueLoader) {
                adQueueLoader.h(new d.e.a.y.b_2() {

                    @Override
                    public void onLoaded(final d.e.a.t.a ad) {

                        try {
                            d.e.a.c_2 viewAd = (d.e.a.c_2) d_2.E().H(m_placementId);
                            // The request id is stored only on success. Pause, resume and destroy
                            // stay no-ops until then.
                            m_requestId = adRequest.h();
                            View view = viewAd.f(DisplayIOAdView.this.getContext(), m_requestId);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            // When no size is given, the view fills the width and wraps its
                            // height.
                            Point p = DeviceUtil.parseSize(DisplayIOAdView.this.getContext(), adctx.getExtraValue("size"), 1);
                            if(p != null) {
                                params = new LinearLayout.LayoutParams(p.x, p.y);
                            }
                            DisplayIOAdView.this.addView(view, params);
                            notifyLoaded();
                        } catch (d.e.a.x.d_2 e) {
                            String errMsg = "onLoaded() " + e.getLocalizedMessage();
                            notifyFailed();
                        }
                    }

                    @Override
                    public void onFailedToLoad(b_2 error) {
                        String errMsg = "onFailedToLoad() " + error.getLocalizedMessage();
                        notifyFailed();
                    }
                });
                try {
                    adQueueLoader.g();
                } catch (d.e.a.x.d_2 e) {
                    String errMsg = "onAdReceived() " + e.getLocalizedMessage();
                    notifyFailed();
                }
            }

            @Override
            public void onNoAds(b_2 error) {
                String errMsg = "onNoAds() " + error.getLocalizedMessage();
                notifyFailed();
            }
        });
        // Send the request.
        adRequest.i();

        notifyRequest();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Skipped when no ad has loaded yet or after onDestroy.
        if(m_requestId != null) {
            try {
                // Reach the ad of the current request through its placement.
                d_2.E().H(m_placementId).c(m_requestId).g().f().G();
            } catch (d.e.a.x.d_2 e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(m_requestId != null) {
            try {
                d_2.E().H(m_placementId).c(m_requestId).g().f().G();
            } catch (d.e.a.x.d_2 e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(m_requestId != null) {
            try {
                d_2.E().H(m_placementId).c(m_requestId).g().f().Q();
            } catch (d.e.a.x.d_2 e) {
                e.printStackTrace();
            }
            // Cleared so later pause or resume calls skip the ad.
            m_requestId = null;
        }

        removeAllViews();
    }
}
