/*
 * Loads ads from a queue in order and tells a listener about the first ad that loads, or about a
 * failure once no ads are left. start begins the chain and may run only once. loadNext takes the
 * next ad, attaches a preload listener and prepares it. The error and fallback callbacks, or a
 * thrown ErrorReportException, call loadNext again while ads remain. currentAd holds the ad being
 * tried, and onLoaded reports that ad.
 */
package ads.placement;

import ads.error.AdError2;
import ads.error.AdErrorType;
import ads.error.AdLoadException;
import ads.error.ErrorReportException;
import ads.interscroller.Ad;
import ads.listener.AdProviderListener;
import java.util.LinkedList;
import java.util.Queue;

public class AdQueueLoader {
    public Queue<Ad> queue;
    public AdProviderListener listener;
    public Ad currentAd;
    public boolean started = false;

    public AdQueueLoader(LinkedList<Ad> queue) {
        this.queue = queue;
    }

    // Tries the queued ads one after another until one of them loads.
    public final void loadNext() {
        // poll removes the head, so each ad is tried at most once; an empty queue gives null,
        // which the else branch handles.
        currentAd = queue.poll();
        if (currentAd != null) {
            currentAd.addPreloadListener(new Ad.PreloadListener() {
                @Override
                public void onError() {
                    // An error on the last ad reports ErrorNoAds; otherwise the next ad is tried,
                    // so the chain recurses through the queue.
                    if (queue.isEmpty()) {
                        if (listener != null) {
                            listener.onFailedToLoad(new AdError2(AdErrorType.ErrorNoAds, "No ads"));
                        }
                    } else {
                        loadNext();
                    }
                }

                @Override
                public void onSuccess() {
                    AdLogger.getInstance().log("Ad loaded. ", 3, "AdProvider");
                    if (listener != null) {
                        listener.onLoaded(currentAd);
                    }
                }

                @Override
                public void onFallback() {
                    // A fallback is handled like an error, except that on the last ad it reports
                    // ErrorNoFill, and the log line is written only when a listener is set.
                    if (queue.isEmpty()) {
                        if (listener != null) {
                            listener.onFailedToLoad(new AdError2(AdErrorType.ErrorNoFill, "No fill"));
                            AdLogger.getInstance().log("No fill. ", 3, "AdProvider");
                        }
                    } else {
                        loadNext();
                    }
                }
            });
            // The preload listener is attached before onPrepare, so it is already in place for any
            // callback that preparation triggers.
            try {
                AdLogger.getInstance().log("Loading ad.... ", 3, "AdProvider");
                currentAd.onPrepare();
            } catch (ErrorReportException exc) {
                // A thrown exception moves on to the next ad; on the last ad it reports ErrorMisc
                // instead.
                if (!queue.isEmpty()) {
                    loadNext();
                } else if (listener != null) {
                    listener.onFailedToLoad(new AdError2(AdErrorType.ErrorMisc, "Error loading ad"));
                }
            }
        } else {
            // This branch runs when the queue is already empty, for example when start is called
            // on an empty list.
            if (listener != null) {
                listener.onFailedToLoad(new AdError2(AdErrorType.ErrorMisc, "Error loading ad"));
            }
        }
    }

    public Ad getCurrentAd() {
        return currentAd;
    }

    public void start() throws AdLoadException {
        // A second call reports ErrorLoadingProviderMoreThanOnce and also throws, so the listener
        // has to be set before start to hear about this or about any load result.
        if (started) {
            if (listener != null) {
                listener.onFailedToLoad(new AdError2(AdErrorType.ErrorLoadingProviderMoreThanOnce,
                        "Loading an AdProvider more than once is not allowed"));
            }
            throw new AdLoadException("Loading an AdProvider more than once is not allowed");
        }
        // started is set before loadNext, so a start call made from inside a callback is refused.
        started = true;
        loadNext();
    }

    public void setListener(AdProviderListener adProviderListener) {
        listener = adProviderListener;
    }
}
