// Stand-in for the com.zenvitec SDK class SessionRepositoryImpl (absent): holds what it is built with.
package com.zenvitec.lib.session.data.repository;

import com.zenvitec.lib.session.data.source.SessionCacheDataSource;
import com.zenvitec.lib.session.data.source.SessionRemoteDataSource;

public class SessionRepositoryImpl {
    private final SessionCacheDataSource cacheDataSource;
    private final SessionRemoteDataSource remoteDataSource;

    public SessionRepositoryImpl(SessionCacheDataSource cacheDataSource, SessionRemoteDataSource remoteDataSource) {
        this.cacheDataSource = cacheDataSource;
        this.remoteDataSource = remoteDataSource;
    }
}
