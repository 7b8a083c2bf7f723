// Stand-in for the com.zenvitec SDK's campaign service API (absent): a Retrofit service interface.
package com.zenvitec.buzzad.benefit.core.network;

import java.util.List;

import io.reactivex.Single;

public interface CampaignServiceApi {
    Single<List<String>> getCpsCategories();
}
