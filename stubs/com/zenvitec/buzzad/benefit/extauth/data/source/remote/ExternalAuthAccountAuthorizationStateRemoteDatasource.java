// Stand-in for the com.zenvitec SDK's account authorization state data source (absent): asks its service.
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import io.reactivex.Single;

public class ExternalAuthAccountAuthorizationStateRemoteDatasource {
    private final ExternalAuthServiceApi serviceApi;

    public ExternalAuthAccountAuthorizationStateRemoteDatasource(ExternalAuthServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }

    public Single<Boolean> getAuthorizationState(String accountId) {
        return serviceApi.getAccountAuthorizationState(accountId);
    }
}
