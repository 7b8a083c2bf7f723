// Stand-in for the com.zenvitec SDK class PrivacyPolicyEventManager (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.privacy;

public class PrivacyPolicyEventManager {

    public PrivacyPolicyEventManager() {
    }
}
