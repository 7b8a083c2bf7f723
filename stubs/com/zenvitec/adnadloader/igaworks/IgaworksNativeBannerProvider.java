// Stand-in for the com.zenvitec ad-network loader's IGAWorks native banner (absent; the IGAWorks SDK can't be had):
// it shows as the IGAWorks banner does, from the local ad source (network "igaworks").
package com.zenvitec.adnadloader.igaworks;

import com.zenvitec.adnadloader.AdnAdLoadData;

public class IgaworksNativeBannerProvider extends IgaworksBannerProvider {
    public IgaworksNativeBannerProvider(AdnAdLoadData adnAdLoadData) {
        super(adnAdLoadData);
    }
}
