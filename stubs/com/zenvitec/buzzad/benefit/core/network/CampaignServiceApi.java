// Stand-in for the com.zenvitec SDK's campaign service API (absent): a Retrofit service interface. Its server answers
// from the local ad source (stub.ads.LocalAdSource, network "zenvitec-feed", unit "cps-categories", field
// "categories"); no entry gives no categories.
package com.zenvitec.buzzad.benefit.core.network;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import stub.ads.LocalAdSource;

public interface CampaignServiceApi {
    default Single<List<String>> getCpsCategories() {
        return Single.fromCallable(() -> {
            List<String> categories = new ArrayList<>();
            LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-feed", "cps-categories");
            org.json.JSONArray array = answer == null ? null : answer.entry.optJSONArray("categories");
            for (int i = 0; array != null && i < array.length(); i++) {
                categories.add(array.getString(i));
            }
            return categories;
        });
    }
}
