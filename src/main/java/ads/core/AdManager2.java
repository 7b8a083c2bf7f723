/*
 * Implements AdController on top of the helpers: clicks and impressions go to AdClickHandler.
 * loadAd builds an AdLoader whose results are first merged into adBuffer and then passed to the
 * listener. One counter array lasts for the manager's lifetime, so each load carries the next
 * request parameter. viewAdMap links ad views to their ads, and the click and touch listeners use
 * it to route taps from views to handleClick.
 */
package ads.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.ads.id.AdsViewIds;
import ads.model.AdItem;
import ads.model.DisplayableAd;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AdManager2 implements AdController {
    /**
     * Weak keys let an entry disappear once its view is no longer strongly reachable.
     */
    public final Map<View, DisplayableAd> viewAdMap = new WeakHashMap<>();

    public String adUnit;
    public final Context context;
    public int count;
    public List<Integer> categoryIds;
    public AdEventListener listener;
    public final AdListMerger adBuffer;
    public AdListenerHolder listenerRegistry;
    public Integer[] requestCounter;

    public AdManager2(final Context context, AdListMerger adBuffer, final String adUnit, final int count, final List<Integer> categoryIds) {
        this.context = context;
        this.adUnit = adUnit;
        this.count = count;
        this.categoryIds = categoryIds;
        // A null buffer is replaced by a fresh one, so adBuffer is never null.
        this.adBuffer = adBuffer == null ? new AdListMerger() : adBuffer;
        this.listenerRegistry = new AdListenerHolder(context);
        this.requestCounter = new Integer[]{0};
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
        listenerRegistry.setListener(listener);
    }

    @Override
    public void handleClick(DisplayableAd ad) {
        AdClickHandler.openClickUrl(context, ad, listener);
    }

    @Override
    public void handleImpression(DisplayableAd ad) {
        AdClickHandler.trackImpression(context, ad);
    }

    @Override
    public void loadAd() {
        new AdLoader.AdLoaderBuilder(adUnit)
                .setCount(count)
                .setCategoryIds(categoryIds)
                .setCounter(requestCounter)
                .setAdsLoadedListener(new AdLoader.AdsLoadedListener() {
                    @Override
                    public void onAdsLoaded3(List<AdItem> items) {
                        // Merging before notifying means the listener sees the updated buffer.
                        adBuffer.append(items);
                        if (listener != null) {
                            listener.onAdsLoaded(items);
                        }
                    }
                })
                .setFailureListener(new AdLoader.FailureListener() {
                    @Override
                    public void onFailure(String reason) {
                        if (listener != null) {
                            listener.onAdsLoadedFail(reason);
                        }
                    }
                })
                .build()
                .load(context);
    }

    public static AdEventListener getListener(AdManager2 manager) {
        return manager.listener;
    }

    public static AdListMerger getAdBuffer(AdManager2 manager) {
        return manager.adBuffer;
    }

    public static Map getViewAdMap(AdManager2 manager) {
        return manager.viewAdMap;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view with no mapped ad gives null, which openClickUrl ignores.
            AdItem item = (AdItem) getViewAdMap(AdManager2.this).get(v);
            handleClick(item);
        }
    };

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // The parent is asked to click only on ACTION_UP and only for the ad view id.
                    // Its result is returned, so the touch is consumed only when the parent
                    // handled the click. Other actions return false and reach the view's own
                    // handling.
                    boolean mustMember = AdsViewIds.adViewResId == v.getId();
                    boolean shouldExec = mustMember && ((View) v.getParent()).performClick();
                    return shouldExec;
                default:
                    return false;
            }
        }};
}
