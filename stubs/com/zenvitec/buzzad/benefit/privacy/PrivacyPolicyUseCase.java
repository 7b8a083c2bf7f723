// Stand-in for the com.zenvitec SDK's privacy policy use case (absent): whether the user accepted the policy.
package com.zenvitec.buzzad.benefit.privacy;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

public class PrivacyPolicyUseCase {
    private final PrivacyPolicyRepository repository;
    private final PrivacyPolicyEventManager eventManager;

    public PrivacyPolicyUseCase(PrivacyPolicyRepository repository, PrivacyPolicyEventManager eventManager) {
        this.repository = repository;
        this.eventManager = eventManager;
    }

    public boolean isAccepted() {
        return repository.isAccepted();
    }

    public void setAccepted(boolean accepted) {
        repository.setAccepted(accepted);
    }
}
