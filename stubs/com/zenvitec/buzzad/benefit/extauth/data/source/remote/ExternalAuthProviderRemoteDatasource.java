// Stand-in for the com.zenvitec SDK's provider remote data source (absent): holds its service.
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

public class ExternalAuthProviderRemoteDatasource {
    private final ExternalAuthServiceApi serviceApi;

    public ExternalAuthProviderRemoteDatasource(ExternalAuthServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }
}
