// Stand-in for the com.zenvitec SDK class SessionUseCase (absent): holds what it is built with.
package com.zenvitec.lib.session.domain;

import com.zenvitec.lib.session.data.repository.SessionRepositoryImpl;
import io.reactivex.Scheduler;

public class SessionUseCase {
    private final SessionRepositoryImpl repository;
    private final Scheduler mainScheduler;

    public SessionUseCase(SessionRepositoryImpl repository, Scheduler mainScheduler) {
        this.repository = repository;
        this.mainScheduler = mainScheduler;
    }
}
