/*
 * Background task that sends the impression URL for each given ad. It marks the ad in
 * ClickRecorder only after a successful request, so a later call can retry a failed report.
 */
package ads.request;

import android.content.Context;

import ads.model.TrackableAd;
import ads.request2.SafeAsyncTask;

/**
 * 広告ごとのレポートURLを送信するAsyncTask
 */
public class ClickReportTask extends SafeAsyncTask<TrackableAd, Void, Void> {

    public Context context;

    public ClickReportTask(Context context) {
        this.context = context;
    }

    @Override
    public Void runInBackground(TrackableAd... ads) {
        if (ads == null || ads[0] == null) return null;
        final AdRequester client = new AdRequester(context);
        for (TrackableAd ad : ads) {
            try {
                client.sendClickEvent(context, ad);
                ClickRecorder.markSent(ad);
            } catch (RequestException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
