// Stand-in for the com.zenvitec SDK's ad repository (absent): ads come from the remote data source.
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.List;

import io.reactivex.Single;

public class AdRepositoryImpl {
    private final AdRemoteDataSourceRetrofit dataSource;

    public AdRepositoryImpl(AdRemoteDataSourceRetrofit dataSource) {
        this.dataSource = dataSource;
    }

    public Single<List<Ad>> fetchAds(String unitId) {
        return dataSource.fetchAds(unitId);
    }
}
