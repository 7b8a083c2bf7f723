// Stand-in for the com.zenvitec SDK's anonymous-user check (absent): a user without a session is anonymous.
package com.zenvitec.buzzad.benefit.anonymous;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;

public class IsAnonymousUsecase {
    public boolean execute() {
        return !BuzzAdBenefitBase.getInstance().core.getAuthManager().hasSession();
    }
}
