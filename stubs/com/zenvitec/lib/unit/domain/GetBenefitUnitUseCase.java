// Stand-in for the com.zenvitec SDK class GetBenefitUnitUseCase (absent): holds what it is built with.
package com.zenvitec.lib.unit.domain;

import com.zenvitec.lib.unit.data.UnitRepositoryImpl;

public class GetBenefitUnitUseCase {
    private final UnitRepositoryImpl repository;

    public GetBenefitUnitUseCase(UnitRepositoryImpl repository) {
        this.repository = repository;
    }
}
