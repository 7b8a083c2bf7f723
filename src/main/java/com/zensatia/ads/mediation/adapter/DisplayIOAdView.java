/*
 * Places a banner from a placement-based ad SDK into this layout. onCreated saves the placement id
 * from the "id" extra and starts the shared SDK through onInit. load asks the placement for a new
 * request shown below the fold; when ads arrive, the queue loader is started. Once an ad loads,
 * the placement builds a view for the request's tag, and that view replaces this layout's
 * children. The tag stored in m_requestId is the only link that pause, resume and destroy later
 * use to reach the live ad, and a failure at each stage ends in notifyFailed.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.util.DeviceUtil;

import ads.placement.AdQueueLoader;
import ads.placement.AdLogger;
import ads.placement.AdPlacement;
import ads.error.AdError2;
import ads.listener.AdRequestListener;

public class DisplayIOAdView extends BaseAdView {
    private static final String TAG = "DisplayIOAdView";
    private String m_placementId;
    private String m_requestId;

    public DisplayIOAdView(Context context) {
        super(context);
    }

    public static void onInit(final Context context, final AdContext adctx) {
        AdLogger sdk = AdLogger.getInstance();
        // Once the shared instance reports it is initialized, later views skip init.
        if (!sdk.isInitialized()) {
            sdk.init(context, null, adctx.getExtraValue("app.id"), new ads.listener.SdkInitListener() {
                @Override
                public void onInit() {
                }

                @Override
                public void onInitError(AdError2 error) {
                    String errMsg = "onInitError() " + error.getLocalizedMessage();
                }
            });
        }
    }

    @Override
    public void onCreated(AdContext adctx) {
        super.onCreated(adctx);
        // The placement id must be set here before load, because load looks the placement up by
        // it.
        m_placementId = adctx.getExtraValue("id");
        onInit(getContext(), adctx);
    }

    @Override
    public void load(final AdContext adctx) {
        AdPlacement placement;
        try {
            placement = AdLogger.getInstance().getPlacement(m_placementId);

        } catch (ads.error.AdLoadException e) {
            String errMsg = "load()" + e.getLocalizedMessage();
            Log.e(TAG, errMsg);

            // The request is reported before the failure, so the order matches a load that got as
            // far as sending.
            notifyRequest();
            notifyFailed();
            return;
        }


        final ads.placement.AdRequest2 adRequest = placement.newRequest();
        // Show the ad below the fold.
        adRequest.setPlacement(ads.interscroller.HtmlBannerAd.FoldPosition.BELOW_THE_FOLD);
        adRequest.setListener(new AdRequestListener() {
            @Override
            public void onAdReceived(AdQueueLoader adQueueLoader) {
                adQueueLoader.setListener(new ads.listener.AdProviderListener() {

                    @Override
                    public void onLoaded(final ads.interscroller.Ad ad) {

                        try {
                            // The placement is looked up again and treated as a view placement,
                            // which builds the view for this request's tag.
                            ads.placement.ViewAd viewAd = (ads.placement.ViewAd) AdLogger.getInstance().getPlacement(m_placementId);
                            // The tag is saved only after an ad loads, so pause, resume and
                            // destroy act only on a request that delivered an ad.
                            m_requestId = adRequest.getTag();
                            View view = viewAd.createView(DisplayIOAdView.this.getContext(), m_requestId);
                            // The banner view takes only banner ads; any other ad gives no view.
                            if (view == null) {
                                notifyFailed();
                                return;
                            }
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            // A parsed "size" extra sets a fixed width and height in place of full
                            // width by content height.
                            Point p = DeviceUtil.parseSize(DisplayIOAdView.this.getContext(), adctx.getExtraValue("size"), 1);
                            if(p != null) {
                                params = new LinearLayout.LayoutParams(p.x, p.y);
                            }
                            // Old children are cleared so only the newest ad view stays in the
                            // layout.
                            DisplayIOAdView.this.removeAllViews();
                            DisplayIOAdView.this.addView(view, params);
                            notifyLoaded();
                        } catch (ads.error.AdLoadException e) {
                            String errMsg = "onLoaded() " + e.getLocalizedMessage();
                            notifyFailed();
                        }
                    }

                    @Override
                    public void onFailedToLoad(AdError2 error) {
                        String errMsg = "onFailedToLoad() " + error.getLocalizedMessage();
                        notifyFailed();
                    }
                });
                try {
                    // A failure to start the loader is reported as a failed load.
                    adQueueLoader.start();
                } catch (ads.error.AdLoadException e) {
                    String errMsg = "onAdReceived() " + e.getLocalizedMessage();
                    notifyFailed();
                }
            }

            @Override
            public void onNoAds(AdError2 error) {
                String errMsg = "onNoAds() " + error.getLocalizedMessage();
                notifyFailed();
            }
        });
        // Send the request.
        adRequest.requestAds();

        notifyRequest();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each lifecycle call walks from placement to request, provider and current ad by the
        // saved tag, and a lookup failure is printed and the event dropped.
        if(m_requestId != null) {
            try {
                // Reach the ad of the current request through its placement.
                AdLogger.getInstance().getPlacement(m_placementId).findRequest(m_requestId).getProvider().getCurrentAd().onPause();
            } catch (ads.error.AdLoadException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(m_requestId != null) {
            try {
                AdLogger.getInstance().getPlacement(m_placementId).findRequest(m_requestId).getProvider().getCurrentAd().onResume();
            } catch (ads.error.AdLoadException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(m_requestId != null) {
            try {
                AdLogger.getInstance().getPlacement(m_placementId).findRequest(m_requestId).getProvider().getCurrentAd().onDestroy();
            } catch (ads.error.AdLoadException e) {
                e.printStackTrace();
            }
            // Clearing the tag stops later pause or resume calls from reaching the destroyed ad.
            m_requestId = null;
        }

        // Children are removed even when no ad was ever loaded.
        removeAllViews();
    }
}
