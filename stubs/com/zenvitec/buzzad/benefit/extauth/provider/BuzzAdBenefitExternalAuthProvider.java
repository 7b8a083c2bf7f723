// Stand-in for the com.zenvitec SDK's list of external account providers (absent).
package com.zenvitec.buzzad.benefit.extauth.provider;

public enum BuzzAdBenefitExternalAuthProvider {
    NAVERPAY("naverpay");

    private final String providerName;

    BuzzAdBenefitExternalAuthProvider(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderName() {
        return providerName;
    }
}
