// Stand-in for the Dagger-generated factory of PrivacyPolicyEventManager (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.privacy;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrivacyPolicyEventManager_Factory implements Factory<PrivacyPolicyEventManager> {

    public PrivacyPolicyEventManager_Factory() {
    }

    @Override
    public PrivacyPolicyEventManager get() {
        return new PrivacyPolicyEventManager();
    }

    public static PrivacyPolicyEventManager_Factory create() {
        return new PrivacyPolicyEventManager_Factory();
    }
}
