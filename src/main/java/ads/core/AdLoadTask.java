/*
 * Background task that fetches one ad response and reports it through AdLoadCallback.
 * runInBackground waits until AdIdManager is ready, then requests ads with counter[0] as a request
 * parameter. onResult turns errors, empty bodies or bad JSON into failures and parses the rest
 * into AdItems. The counter array is shared with the caller and advances after each attempt that
 * gets past the error checks.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;

import app.ads.id.AdIdManager;
import ads.model.AdItem;
import ads.request.AdRequester;
import ads.request.RequestException;
import ads.request2.SafeAsyncTask;

/**
 * 広告を実際に取得するタスク
 */
public class AdLoadTask extends SafeAsyncTask<Void, Void, String> {
    public Exception lastError = null;
    public Context context;

    public Integer[] counter;
    public String requestUrl;
    public int count;
    public List<Integer> zoneIds;
    public int retryCount;
    private static final int MAX_RETRY = 10;
    public AdLoadCallback callback;

    /**
     * このインターフェースは広告取得の成功と失敗時に呼び出されます。
     *
     */
    public static interface AdLoadCallback {
        void onAdsLoaded(List<AdItem> items);
        void onAdsLoadedFail(String reason);
    }

    public AdLoadTask(
            Context context,
            String requestUrl,
            int count,
            List<Integer> zoneIds,
            Integer[] counter,
            AdLoadCallback callback
    ) {
        this.context = context;
        this.requestUrl = requestUrl;
        this.count = count;
        this.zoneIds = zoneIds;
        this.counter = counter;
        this.callback = callback;
        this.retryCount = 0;
    }

    @Override
    public String runInBackground(Void... params) {
        while(!isCancelled()) {
            // retryCount is pre-incremented, so readiness is checked at most nine times, with a
            // 100 ms wait after each miss, before the task fails.
            if (MAX_RETRY <= ++retryCount) {
                lastError = new Exception("Failed to init ad SDK.");
                return "";
            }

            if(!AdIdManager.isReady(context)) {
                waitBeforeRetry();
                continue;
            }

            try {
                AdRequester client = new AdRequester(context);
                // A RequestException ends the task at once; only readiness misses are retried.
                return client.requestAds(context, requestUrl, count, zoneIds, counter[0]);
            } catch (RequestException e) {
                lastError = e;
                return "";
            }
        }
        return "";
    }

    @Override
    public void onResult(String response) {

        // Check: Error lastError
        if (lastError == null && TextUtils.isEmpty(response)) {
            lastError = new Exception("No ads");
        }

        if (lastError != null) {
            if (callback != null)
            callback.onAdsLoadedFail(lastError.getMessage());
            return;
        }

        // Parse Response
        try {
            List<AdItem> items = AdItem.parseList(response);
            if (callback != null) {
                callback.onAdsLoaded(items);
            }
        } catch (JSONException e){
            if (callback != null)
                callback.onAdsLoadedFail("Malformed ad response");
        }

        // set Request Param
        counter[0] = (counter[0] + 1) % 1000;
    }

    /**
     * Sleeps 100 ms; an interrupt just ends the wait early.
     */
    public final void waitBeforeRetry() {
        try {
            Thread.sleep(100L);
        } catch (InterruptedException ignored) {
        }
    }
}
