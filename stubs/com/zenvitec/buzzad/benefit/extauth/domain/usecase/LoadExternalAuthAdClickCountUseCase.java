// Stand-in for the com.zenvitec SDK's ad click count use case (absent): the stored count.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAdClickCountRepositoryImpl;

public class LoadExternalAuthAdClickCountUseCase {
    private final ExternalAuthAdClickCountRepositoryImpl repository;

    public LoadExternalAuthAdClickCountUseCase(ExternalAuthAdClickCountRepositoryImpl repository) {
        this.repository = repository;
    }

    public int execute() {
        return repository.loadAdClickCount();
    }
}
