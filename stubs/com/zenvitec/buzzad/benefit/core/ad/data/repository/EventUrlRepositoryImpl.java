// Stand-in for the com.zenvitec SDK's event repository (absent): events go to the event data source.
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.EventUrlDataSourceRetrofit;

import io.reactivex.Completable;

public class EventUrlRepositoryImpl {
    private final EventUrlDataSourceRetrofit dataSource;

    public EventUrlRepositoryImpl(EventUrlDataSourceRetrofit dataSource) {
        this.dataSource = dataSource;
    }

    public Completable requestEvent(String type, String unitId, long adId) {
        return dataSource.requestEvent(type, unitId, adId);
    }
}
