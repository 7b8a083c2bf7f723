// Stand-in for the com.zenvitec SDK's ad click count increment (absent): adds one to the stored count.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAdClickCountRepositoryImpl;

public class IncrementExternalAuthAdClickCountUseCase {
    private final ExternalAuthAdClickCountRepositoryImpl repository;

    public IncrementExternalAuthAdClickCountUseCase(ExternalAuthAdClickCountRepositoryImpl repository) {
        this.repository = repository;
    }

    public void execute() {
        repository.incrementAdClickCount();
    }
}
