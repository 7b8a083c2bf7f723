/*
 * Shows a banner from the Criteo SDK inside this layout. onCreated initializes the SDK. Each load
 * discards the old views, builds a fresh banner with optional test mode, and registers a listener
 * that maps the displayed and clicked events and the three no-ad outcomes onto the base
 * notifications. It then sizes and adds the view and requests and displays the ad. onDestroy only
 * detaches and drops the banner, and pause and resume do nothing.
 */
package com.zensatia.ads.mediation.adapter;

import android.content.Context;
import android.graphics.Point;
import android.widget.LinearLayout;

import com.criteo.Criteo;
import com.criteo.view.CriteoBannerAd;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.AdManager;
import com.zensatia.ads.mediation.util.DeviceUtil;

public class CriteoAdView extends BaseAdView {

    private CriteoBannerAd m_view;

    public CriteoAdView(Context context) {
        super(context);

    }

    private void initView(AdContext extras) {

        m_view = new CriteoBannerAd(getContext());

        // Test mode turns on only for the exact lowercase string "true", so a missing extra leaves
        // it off.
        boolean test = "true".equals(extras.getExtraValue("app.test"));

        if ( test) {
            m_view.isTestMode(true);
        }
    }

    public static void onInit(Context context, AdContext adctx) {
        AdManager.enableMediationTracker (true);
    }

    @Override
    public void onCreated(AdContext adctx) {

        // An initialization failure is printed and swallowed, so loading still goes ahead.
        try {
            Criteo.initialize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void load(AdContext extras) {

        removeAllViews();
        initView(extras);

        String id = extras.getExtraValue("id"); //Zone id

        // The "id" extra must be a decimal integer, because a missing or non-numeric value makes
        // parseInt throw before any view is added.
        m_view.OnCriteoAdInitialization(getContext(),Integer.parseInt(id), new Criteo.OnCriteoAdListener() {

            public void onAdRequest(Criteo.ADType ADType) {
            }

            public void onAdFetched(Criteo.ADType ADType) {

            }

            public void onAdRequestFailed(Criteo.ADType ADType) {
                notifyFailed();
            }


            public void onAdClicked(Criteo.ADType ADType) {
                notifyClicked();
            }

            public void onAdClosed(Criteo.ADType ADType) {

            }

            public void onAdDisplayNoAd(Criteo.ADType ADType) {
                notifyFailed();
            }

            public void onAdDisplayed(Criteo.ADType ADType) {
                notifyLoaded();
            }

            /*
             * This event is called when the ad SHOULD NOT BE SHOWN in your app.
             */
            public void onAdRequestFiltered(Criteo.ADType ADType) {
                notifyFailed();
            }

        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // When the "size" extra parses to a point, its x and y become a fixed width and height in
        // place of full width by content height.
        Point p = DeviceUtil.parseSize(this.getContext(), extras.getExtraValue("size"), 1);
        if(p != null) {
            params = new LinearLayout.LayoutParams(p.x, p.y);
        }
        addView(m_view, params);
        m_view.requestAd();
        m_view.displayAd();

        notifyRequest();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        if ( m_view != null ) {
            removeView(m_view);
            m_view = null;
        }
    }

}
