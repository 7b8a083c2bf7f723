/*
 * Sets up and starts ad loads. The builder collects the URL, count, category ids, a shared counter
 * and listeners, and build picks a constructor. Each constructor that takes listeners wraps them
 * into one AdLoadTask.AdLoadCallback. Every call to load starts a new AdLoadTask with these values
 * and that callback.
 */
package ads.core;

import android.content.Context;

import java.util.List;

import ads.model.AdItem;
import ads.model.DisplayableAd;

public class AdLoader {
    public int count;
    public List<Integer> categoryIds;
    public String adUrl;
    /**
     * One-element array used as a mutable counter that AdLoadTask reads and advances, so loads
     * that share this array continue one sequence.
     */
    public Integer[] counter = new Integer[]{0};
    public AdLoadTask.AdLoadCallback callback;

    public static class AdLoaderBuilder {
        public Integer[] counter;
        public int count;
        public String adUrl;
        public List<Integer> categoryIds;
        public AdsLoadedListener adsLoadedListener;
        public FailureListener failureListener;
        public AdsCallback adsCallback;

        public AdLoaderBuilder(String adUrl) {
            this.adUrl = adUrl;
        }

        /**
         * adsLoadedListener wins over adsCallback; with neither, the callback built only forwards
         * failures.
         */
        public AdLoader build() {
            if (adsLoadedListener != null) {
                return new AdLoader(adUrl, count, categoryIds, counter, adsLoadedListener, failureListener);
            }
            if(adsCallback != null) {
                return new AdLoader(adUrl, count, categoryIds, counter, adsCallback, failureListener);
            }

            return new AdLoader(adUrl, count, categoryIds, counter, (AdsCallback) null, failureListener);
        }

        public AdLoaderBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public AdLoaderBuilder setFailureListener(FailureListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }

        public AdLoaderBuilder setAdsLoadedListener(AdsLoadedListener adsLoadedListener){
            this.adsLoadedListener = adsLoadedListener;
            return this;
        }

        public AdLoaderBuilder setCategoryIds(List<Integer> categoryIds){
            this.categoryIds = categoryIds;
            return this;
        }

        public AdLoaderBuilder setCounter(Integer[] counter) {
            this.counter = counter;
            return this;
        }
    }

    /**
     * A null counter keeps the default {0}, which is what the builder passes when setCounter was
     * never called. Only this constructor leaves callback null, and AdLoadTask's null checks then
     * skip reporting.
     */
    public AdLoader(String adUrl, int count, List<Integer> categoryIds, Integer[] counter) {
        this.adUrl = adUrl;
        this.count = count;
        this.categoryIds = categoryIds;
        if(counter != null) {
            this.counter = counter;
        }
    }

    public AdLoader(String adUrl, int count, List<Integer> categoryIds, Integer[] counter, AdsCallback adsCallback, final FailureListener failureListener) {
        this(adUrl, count, categoryIds, counter);

        callback = new AdLoadTask.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<AdItem> items) {
                // The AdItem list is passed on through a raw List cast as a list of DisplayableAd.
                if(adsCallback != null) adsCallback.onAdsLoaded2((List) items);
            }

            @Override
            public void onAdsLoadedFail(String reason) {
                if(failureListener != null) failureListener.onFailure(reason);
            }
        };
    }

    /**
     * Same wrapping as the AdsCallback constructor, but passes the AdItem list unchanged.
     */
    public AdLoader(String adUrl, int count, List<Integer> categoryIds, Integer[] counter, AdsLoadedListener adsLoadedListener, final FailureListener failureListener) {
        this(adUrl, count, categoryIds, counter);
        callback = new AdLoadTask.AdLoadCallback() {
            @Override
            public void onAdsLoaded(List<AdItem> items) {
                if(adsLoadedListener != null) adsLoadedListener.onAdsLoaded3(items);
            }

            @Override
            public void onAdsLoadedFail(String reason) {
                if(failureListener != null) failureListener.onFailure(reason);
            }
        };
    }

    public interface AdsLoadedListener {
        void onAdsLoaded3(List<AdItem> items);
    }

    public interface AdsCallback {
        void onAdsLoaded2(List<DisplayableAd> items);
    }

    public interface FailureListener {
        void onFailure(String reason);
    }

    public void load(Context context){
        // Each call makes a fresh task, but the counter is shared by reference, so successive
        // loads read and advance the same slot.
        AdLoadTask task = new AdLoadTask(context, adUrl, count, categoryIds, counter, callback);
        task.execute();
    }
}
