// Stand-in for the com.zenvitec SDK's privacy policy repository interface (absent).
package com.zenvitec.buzzad.benefit.privacy.domain.repository;

public interface PrivacyPolicyRepository {
    boolean isAccepted();

    void setAccepted(boolean accepted);
}
