// Stand-in for the com.zenvitec SDK's account authorization state repository (absent): the state from the server.
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountAuthorizationStateRemoteDatasource;
import io.reactivex.Single;

public class ExternalAuthAccountAuthorizationStateRepositoryImpl {
    private final ExternalAuthAccountAuthorizationStateRemoteDatasource remoteDatasource;

    public ExternalAuthAccountAuthorizationStateRepositoryImpl(ExternalAuthAccountAuthorizationStateRemoteDatasource remoteDatasource) {
        this.remoteDatasource = remoteDatasource;
    }

    public Single<Boolean> getAuthorizationState(String accountId) {
        return remoteDatasource.getAuthorizationState(accountId);
    }
}
