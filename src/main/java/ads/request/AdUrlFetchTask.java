/*
 * Background task that sends a GET to each given tracking URL and records the ones that succeed in
 * LoadedUrlRecorder, so later impressions skip them. A URL that fails is not recorded.
 */
package ads.request;

import android.content.Context;

import app.ads.id.AdIdManager;
import ads.request2.SafeAsyncTask;

/**
 * 指定されたURLへリクエストを投げるタスク
 */
public class AdUrlFetchTask extends SafeAsyncTask<String, Void, Void> {

    public Context context;

    public AdUrlFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public Void runInBackground(String... urls) {
        if (urls == null || urls[0] == null) return null;
        final AdRequester client = new AdRequester(context);
        // Each URL is tried on its own; a failure does not stop the rest.
        for (String url : urls) {
            try {
                client.trackImpression(context, url);
                LoadedUrlRecorder.markLoaded(url);
            } catch (RequestException e) {
                if(AdIdManager.getLimitAdTracking()) continue;
                final String line = "Failed to request: " + url;
            }
        }
        return null;
    }
}
