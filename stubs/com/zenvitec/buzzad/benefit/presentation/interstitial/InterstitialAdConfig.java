// Stand-in for the com.zenvitec SDK's interstitial look configuration (absent): CTA colours and images and the text
// colour the host may set; -1 and null mean unset.
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class InterstitialAdConfig {
    private ColorStateList ctaViewColorStateList;
    private ColorStateList ctaViewTextColorStateList;
    private Drawable ctaRewardDrawable;
    private Drawable ctaParticipatedDrawable;
    private int ctaRewardDrawableId = -1;
    private int ctaParticipatedDrawableId = -1;
    private int textColor = -1;

    public ColorStateList getCtaViewColorStateList() {
        return ctaViewColorStateList;
    }

    public ColorStateList getCtaViewTextColorStateList() {
        return ctaViewTextColorStateList;
    }

    public Drawable getCtaRewardDrawable() {
        return ctaRewardDrawable;
    }

    public Drawable getCtaParticipatedDrawable() {
        return ctaParticipatedDrawable;
    }

    public int getCtaRewardDrawableId() {
        return ctaRewardDrawableId;
    }

    public int getCtaParticipatedDrawableId() {
        return ctaParticipatedDrawableId;
    }

    public int getTextColor() {
        return textColor;
    }
}
