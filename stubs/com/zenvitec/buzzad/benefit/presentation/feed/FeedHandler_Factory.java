// Stand-in for the Dagger-generated factory of FeedHandler (absent).
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

public final class FeedHandler_Factory {
    private FeedHandler_Factory() {
    }

    public static FeedHandler newInstance(FeedConfig feedConfig, UnitManager unitManager, String appId,
                                          PrivacyPolicyManager privacyPolicyManager) {
        return new FeedHandler(feedConfig, unitManager, appId, privacyPolicyManager);
    }
}
