// Stand-in for the com.zenvitec SDK's privacy policy repository (absent): the consent is kept locally.
package com.zenvitec.buzzad.benefit.privacy.data.repository;

import com.zenvitec.buzzad.benefit.privacy.data.source.PrivacyPolicyLocalDataSource;
import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

public class PrivacyPolicyRepositoryImpl implements PrivacyPolicyRepository {
    private final PrivacyPolicyLocalDataSource localDataSource;

    public PrivacyPolicyRepositoryImpl(PrivacyPolicyLocalDataSource localDataSource) {
        this.localDataSource = localDataSource;
    }

    @Override
    public boolean isAccepted() {
        return localDataSource.isAccepted();
    }

    @Override
    public void setAccepted(boolean accepted) {
        localDataSource.setAccepted(accepted);
    }
}
