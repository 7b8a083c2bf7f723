// Stand-in for the com.zenvitec SDK's reset external account session use case (absent): drops the stored session.
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;

public class ResetExternalAuthSessionUseCase {
    private final ExternalAuthSessionRepositoryImpl repository;

    public ResetExternalAuthSessionUseCase(ExternalAuthSessionRepositoryImpl repository) {
        this.repository = repository;
    }

    public void execute() {
        repository.resetSession();
    }
}
