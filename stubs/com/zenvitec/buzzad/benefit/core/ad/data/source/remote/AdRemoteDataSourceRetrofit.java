// Stand-in for the com.zenvitec SDK's ad server data source (absent): answers an ad request for a unit from the
// local ad source (stub.ads.LocalAdSource, network "zenvitec"). Besides title, text, color and click, an entry may give
// "id", "icon", "cta", "reward", and for a video ad "video" (the media file or URL played), "template", "replay",
// "autoplay" and "thumbnail".
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.CreativeVastVideo;
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import retrofit2.Retrofit;
import stub.ads.LocalAdSource;

public class AdRemoteDataSourceRetrofit {
    private final Context context;
    private final String appId;
    private final Retrofit retrofit;

    public AdRemoteDataSourceRetrofit(Context context, String appId, Retrofit retrofit) {
        this.context = context;
        this.appId = appId;
        this.retrofit = retrofit;
    }

    public Single<List<Ad>> fetchAds(String unitId) {
        return Single.fromCallable(() -> {
            LocalAdSource.Answer answer = LocalAdSource.request("zenvitec", unitId);
            if (answer == null) {
                throw new AdError(AdError.AdErrorType.NO_FILL, "no ad for unit " + unitId);
            }
            if (!answer.isAd()) {
                throw new AdError(AdError.AdErrorType.REQUEST_FAILED, answer.errorCode + " " + answer.errorMessage);
            }
            JSONObject entry = answer.entry;
            Creative creative;
            if (entry.has("video")) {
                creative = new CreativeVastVideo(answer.clickUrl, answer.color, entry.optString("video"), answer.clickUrl,
                        Collections.<String>emptyList(),
                        CreativeVideo.TemplateType.valueOf(entry.optString("template", "LANDSCAPE")),
                        entry.optBoolean("replay", true), entry.optString("autoplay", "ENABLED"),
                        entry.optString("thumbnail", null));
            } else {
                creative = new Creative(Creative.Type.IMAGE, answer.clickUrl, answer.color);
            }
            Ad ad = new Ad(entry.optLong("id", (unitId + answer.title).hashCode()), answer.title, answer.text,
                    entry.optString("icon", null), entry.optString("cta", ""), creative, entry.optInt("reward", 0));
            return Collections.singletonList(ad);
        });
    }
}
