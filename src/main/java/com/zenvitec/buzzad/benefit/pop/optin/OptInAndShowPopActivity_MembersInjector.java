package com.zenvitec.buzzad.benefit.pop.optin;

import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;

/**
 * Dagger members injector for OptInAndShowPopActivity, written by hand: sets the injected fields.
 */
public final class OptInAndShowPopActivity_MembersInjector {
    private OptInAndShowPopActivity_MembersInjector() {
    }

    public static void injectBuzzAdPop(OptInAndShowPopActivity instance, BuzzAdPop buzzAdPop) {
        instance.setBuzzAdPop(buzzAdPop);
    }
}
