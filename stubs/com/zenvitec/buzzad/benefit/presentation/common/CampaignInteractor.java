// Stand-in for the com.zenvitec SDK's campaign interactor (absent): calls an ad's impression and click beacon URLs and
// opens a clicked article's landing through the launcher.
package com.zenvitec.buzzad.benefit.presentation.common;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.click.ContinueListener;
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface;
import com.zenvitec.lib.BuzzLog;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CampaignInteractor {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final Launcher launcher;

    /** The beacons need neither the context, the dispatcher nor the launcher; an article's landing needs both. */
    public CampaignInteractor(Context context, CampaignEventDispatcher campaignEventDispatcher, Launcher launcher) {
        this.context = context;
        this.launcher = launcher;
    }

    /** An article has no click beacons: the click continues at once. */
    public void click(NativeArticle nativeArticle, ContinueListener continueListener) {
        continueListener.onContinue();
    }

    public void open(String url, NativeArticle nativeArticle, Launcher.LauncherEventListener launcherEventListener,
                     List<Class<? extends BuzzAdJavascriptInterface>> securedJavascriptInterfaces) {
        launcher.launch(context, new LaunchInfo(url, null), launcherEventListener, securedJavascriptInterfaces);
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
