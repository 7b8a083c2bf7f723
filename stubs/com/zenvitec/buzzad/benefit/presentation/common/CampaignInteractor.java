// Stand-in for the com.zenvitec SDK's campaign interactor (absent): calls an ad's impression and click beacon URLs.
package com.zenvitec.buzzad.benefit.presentation.common;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.lib.BuzzLog;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CampaignInteractor {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The beacons need neither the context, the dispatcher nor the launcher. */
    public CampaignInteractor(Context context, CampaignEventDispatcher campaignEventDispatcher, Launcher launcher) {
    }

    public void impress(List<String> impressionUrls) {
        call(impressionUrls);
    }

    public void callClickBeacons(List<String> clickBeacons) {
        call(clickBeacons);
    }

    private static void call(List<String> urls) {
        for (String url : urls) {
            Completable.fromAction(() -> CLIENT.newCall(new Request.Builder().url(url).build()).execute().close())
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, e -> BuzzLog.e("CampaignInteractor", e));
        }
    }
}
