// Stand-in for the com.zenvitec SDK's entry point BuzzAdBenefit (absent): init builds the SDK's base component and BI and
// registers the SDK's component provider (BuzzAdBenefitProvider) and the pop's under "BuzzAdBenefit".
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider;
import com.zenvitec.buzzad.benefit.interactor.PopInteractor;

public final class BuzzAdBenefit {
    private BuzzAdBenefit() {
    }

    /** Only the first call builds the SDK; BuzzAdBenefitBase.init ignores later ones too. */
    public static synchronized void init(Context context, BuzzAdBenefitConfig config) {
        Context appContext = context.getApplicationContext();
        BenefitBI.init(appContext, config.getAppId());
        if (isInitialized()) {
            return;
        }
        // One base graph: the app-level component builds it, and BuzzAdBenefitBase holds the same one.
        BuzzAdBenefitProvider provider = new BuzzAdBenefitProvider();
        BuzzAdBenefitBase.init(provider.createBuzzAdBenefitComponent(appContext, config).getBaseComponent());
        com.zenvitec.dagger.base.Injection.providerMap.put("BuzzAdBenefit", provider);
        PopInteractor.initPopProvider(provider);
    }

    private static boolean isInitialized() {
        try {
            BuzzAdBenefitBase.getInstance();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static UserProfile getUserProfile() {
        return BuzzAdBenefitBase.getInstance().core.getAuthManager().getUserProfile();
    }

    public static void setUserProfile(UserProfile userProfile) {
        BuzzAdBenefitBase.getInstance().core.getAuthManager().setUserProfile(userProfile);
    }
}
