// Stand-in for the com.zenvitec SDK's external account remote data source (absent): holds its service.
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

public class ExternalAuthAccountRemoteDatasource {
    private final ExternalAuthServiceApi serviceApi;

    public ExternalAuthAccountRemoteDatasource(ExternalAuthServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }
}
