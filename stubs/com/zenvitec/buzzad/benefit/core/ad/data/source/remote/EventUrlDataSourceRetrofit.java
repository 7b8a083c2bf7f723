// Stand-in for the com.zenvitec SDK's event data source (absent): sends an ad event to the campaign event API.
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;

import io.reactivex.Completable;

public class EventUrlDataSourceRetrofit {
    private final CampaignEventServiceApi api;

    public EventUrlDataSourceRetrofit(CampaignEventServiceApi api) {
        this.api = api;
    }

    public Completable requestEvent(String type, String unitId, long adId) {
        return api.postEvent(type, unitId, adId);
    }
}
