// Stand-in for the com.zenvitec SDK class FetchBenefitUnitUseCase (absent): holds what it is built with.
package com.zenvitec.lib.unit.domain;

import com.zenvitec.lib.unit.data.UnitRepositoryImpl;
import io.reactivex.Scheduler;

public class FetchBenefitUnitUseCase {
    private final UnitRepositoryImpl repository;
    private final Scheduler mainScheduler;

    public FetchBenefitUnitUseCase(UnitRepositoryImpl repository, Scheduler mainScheduler) {
        this.repository = repository;
        this.mainScheduler = mainScheduler;
    }
}
