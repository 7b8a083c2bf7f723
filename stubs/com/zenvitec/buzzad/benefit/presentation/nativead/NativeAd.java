// Stand-in for the com.zenvitec SDK's loaded native ad (absent): the ad of a unit and what the user did with it.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import com.zenvitec.buzzad.benefit.core.models.Ad;

public class NativeAd {
    private final String unitId;
    private final Ad ad;
    private boolean impressed;
    private boolean clicked;
    private boolean participated;

    public NativeAd(String unitId, Ad ad) {
        this.unitId = unitId;
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isImpressed() {
        return impressed;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isParticipated() {
        return participated;
    }

    /** The reward still to be had: none once the user has taken part. */
    public int getAvailableReward() {
        return participated ? 0 : ad.getReward();
    }

    public void markAsImpressed() {
        impressed = true;
    }

    public void markAsClicked() {
        clicked = true;
    }

    public void markAsParticipated() {
        participated = true;
    }
}
