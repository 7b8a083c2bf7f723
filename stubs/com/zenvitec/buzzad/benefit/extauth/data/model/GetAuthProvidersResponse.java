// Stand-in for the com.zenvitec SDK's provider list response (absent): the providers the server offers.
package com.zenvitec.buzzad.benefit.extauth.data.model;

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider;

import java.util.List;

public class GetAuthProvidersResponse {
    private final List<ExternalAuthProvider> authProviders;

    public GetAuthProvidersResponse(List<ExternalAuthProvider> authProviders) {
        this.authProviders = authProviders;
    }

    public List<ExternalAuthProvider> getAuthProviders() {
        return authProviders;
    }
}
