// Stand-in for the com.zenvitec SDK's creative of an ad-network SDK banner (absent): the network and placement to load.
package com.zenvitec.buzzad.benefit.core.models;

import com.zenvitec.adnadloader.AdnAdLoadData;

public class CreativeBannerSdk extends Creative {
    private final AdnAdLoadData adnAdLoadData;

    public CreativeBannerSdk(AdnAdLoadData adnAdLoadData, String clickUrl, int backgroundColor) {
        super(Type.IMAGE, clickUrl, backgroundColor);
        this.adnAdLoadData = adnAdLoadData;
    }

    public AdnAdLoadData getAdnAdLoadData() {
        return adnAdLoadData;
    }

    public AdnAdLoadData.AdnNetwork getAdnNetwork() {
        return adnAdLoadData.getType();
    }

    public String getPlacementId() {
        return adnAdLoadData.getPlacementId();
    }
}
