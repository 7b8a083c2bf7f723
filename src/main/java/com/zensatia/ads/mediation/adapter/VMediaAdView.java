/*
 * Verizon inline ad adapter; the SDK itself is set up in onInit. Each load builds a new
 * InlineAdFactory for the "id" placement with a single size, then loads through it. The factory's
 * onLoaded posts to m_handler, and the posted work calls showAd, which swaps the new InlineAdView
 * in for the previous one. m_destroyed is set by onDestroy and cleared by load, so a late result
 * is destroyed instead of shown.
 */
package com.zensatia.ads.mediation.adapter;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;
import com.verizon.ads.inlineplacement.AdSize;
import com.verizon.ads.inlineplacement.InlineAdFactory;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.zensatia.ads.mediation.AdContext;
import com.zensatia.ads.mediation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VMediaAdView extends BaseAdView {
    private static final String TAG = VMediaAdView.class.getSimpleName();
    private InlineAdView m_adView;
    private InlineAdFactory m_adFactory;
    /**
     * Created with the looper of the thread that builds this view, so posted work runs on that
     * thread.
     */
    private Handler m_handler = new Handler();
    /**
     * Set by onDestroy and cleared at the start of each load; the posted runnable reads it to
     * discard an ad that arrives after destruction.
     */
    private boolean m_destroyed;

    public VMediaAdView(Context context) {
        super(context);
    }

    private void initAdFactory(final AdContext adctx) {
        String pid = adctx.getExtraValue("id");
        // Starts from 320x50; when parsing yields a point, its x and y replace both dimensions, so
        // a point of (300, 250) makes 300x250 the only requested size.
        Point p = DeviceUtil.parseSize(adctx.getExtraValue("size"));
        AdSize size = new AdSize(320, 50);
        if (p != null) {
            size.setWidth(p.x);
            size.setHeight(p.y);
        }
        List<AdSize> sizes = new ArrayList<>();
        sizes.add(size);

        // A new factory replaces the old one on every load, and its listener also reports load
        // errors through notifyFailed.
        m_adFactory = new InlineAdFactory(getContext(), pid, sizes, new InlineAdFactory.InlineAdFactoryListener() {
            @Override
            public void onError(final InlineAdFactory inlineAdFactory, final ErrorInfo errorInfo) {
                Log.w(TAG, errorInfo.toString());
                notifyFailed();
            }

            @Override
            public void onLoaded(final InlineAdFactory inlineAdFactory, final InlineAdView inlineAdView) {
                // The destroyed check runs when the runnable executes, so a destroy that happens
                // between the callback and the post is also caught.
                m_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (m_destroyed) {
                            inlineAdView.destroy();
                            return;
                        }
                        showAd(adctx, inlineAdView);
                        notifyLoaded();
                    }
                });
            }
        });
    }

    @Override
    public void onCreated(AdContext adctx) {
        super.onCreated(adctx);
    }

    public static void onInit(Context context, AdContext adctx) {
        String appId = adctx.getExtraValue("app.id");
        String test = adctx.getExtraValue("app.test");

        // Debug logging is turned on only when "app.test" is true; location is always disabled and
        // COPPA set to false, whatever the extras say.
        if (DeviceUtil.isTrue(test)) {
            VASAds.setLogLevel(Log.DEBUG);
        }

        VASAds.initialize((Application) context.getApplicationContext(), appId);
        VASAds.setLocationEnabled(false);

        VASAds.setCoppa(false);
    }

    @Override
    public void load(AdContext adctx) {
        // Cleared so that a load after onDestroy shows its result again.
        m_destroyed = false;
        initAdFactory(adctx);
        // This listener reports clicks and errors for the ad view; errors from the factory's own
        // listener also call notifyFailed, so failures can come from either path.
        m_adFactory.load(new InlineAdView.InlineAdListener() {
            @Override
            public void onError(final InlineAdView inlineAdView, final ErrorInfo errorInfo) {
                Log.w(TAG, errorInfo.toString());
                notifyFailed();
            }

            @Override
            public void onClicked(final InlineAdView inlineAdView) {
                notifyClicked();
            }

            @Override
            public void onExpanded(final InlineAdView inlineAdView) {
            }

            @Override
            public void onCollapsed(final InlineAdView inlineAdView) {
            }

            @Override
            public void onEvent(final InlineAdView inlineAdView, final String s, final String s1, final Map<String, Object> map) {
            }

            @Override
            public void onResized(final InlineAdView inlineAdView) {
            }

            @Override
            public void onAdLeftApplication(final InlineAdView inlineAdView) {
            }

            @Override
            public void onAdRefreshed(final InlineAdView inlineAdView) {
            }
        });

        notifyRequest();
    }

    public void showAd(final AdContext ctx, InlineAdView inlineAdView) {
        // Removes all children and destroys the previous ad before adopting the new one, so at
        // most one InlineAdView is attached.
        if (m_adView != null) {
            removeAllViews();
            m_adView.destroy();
        }
        m_adView = inlineAdView;
        m_adView.setVisibility(View.VISIBLE);

        // Add the ad to the root view
        setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The context-aware parseSize sets the layout size; when it yields null, the ad wraps its
        // content.
        Point point = DeviceUtil.parseSize(this.getContext(), ctx.getExtraValue("size"), 1);
        if (point != null) {
            lp = new LinearLayout.LayoutParams(point.x, point.y);
        }
        m_adView.setLayoutParams(lp);
        addView(m_adView);
    }

    @Override
    public void onDestroy() {
        // Set first, so that a load result already queued on the handler is destroyed instead of
        // shown.
        m_destroyed = true;
        if (m_adView != null) {
            m_adView.destroy();
            m_adView = null;
        }
        removeAllViews();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
