// Stand-in for the com.zenvitec SDK's push component provider interface (absent), registered under "BuzzAdBenefit".
package com.zenvitec.buzzad.benefit.presentation.notification.di;

public interface PushComponentProvider {
    PushComponent getPushComponent();
}
