/*
 * Sends impression reports and opens an ad's click target. trackImpression posts one report per ad
 * key through ClickReportTask, then fetches each third-party impression URL that has not been
 * fetched yet. openClickUrl gives the listener the redirect URL, then starts a VIEW intent for the
 * built click URL. Both treat a null ad as a no-op and cast the ad to TrackableAd.
 */
package ads.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads.model.DisplayableAd;
import ads.model.TrackableAd;
import ads.request.AdUrlFetchTask;
import ads.request.ClickRecorder;
import ads.request.ClickReportTask;
import ads.request.LoadedUrlRecorder;
import ads.request2.AdUrlBuilder;

/**
 * 広告のインプレッション送信とクリック時の遷移を行う
 */
public class AdClickHandler {
    public static void trackImpression(Context context, DisplayableAd ad) {
        if(ad == null) return;

        TrackableAd item = (TrackableAd) ad;
        // Skips ads whose adId:sessionId key is already recorded; the key is recorded only after
        // the background report succeeds.
        if(ClickRecorder.wasSent(item)) return;

        ClickReportTask report = new ClickReportTask(context);
        report.execute(item);

        String[] urls = item.getTpImpUrls();
        if (urls != null && urls.length > 0) {
            for (String url : urls) {
                if (!LoadedUrlRecorder.isLoaded(url)) {
                    new AdUrlFetchTask(context).execute(url);
                }
            }
        }
    }

    public static void openClickUrl(Context context, DisplayableAd ad, AdEventListener listener) {

        if(ad == null) return;

        TrackableAd item = (TrackableAd) ad;
        if(listener != null) {
            String url = item.getRedirectUrl();
            listener.onAdClicked(url);
        }

        String clickUrl = AdUrlBuilder.getClickUrl(context, item);
        Uri uri = Uri.parse(clickUrl);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from a context that is not an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
