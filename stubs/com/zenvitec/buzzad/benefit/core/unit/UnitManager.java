// Stand-in for the com.zenvitec SDK class UnitManager (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.unit;

import com.zenvitec.lib.unit.domain.FetchBenefitUnitUseCase;
import com.zenvitec.lib.unit.domain.GetBenefitUnitUseCase;

public class UnitManager {
    private final BenefitSettingsMapper mapper;
    private final FetchBenefitUnitUseCase fetchBenefitUnitUseCase;
    private final GetBenefitUnitUseCase getBenefitUnitUseCase;

    public UnitManager(BenefitSettingsMapper mapper, FetchBenefitUnitUseCase fetchBenefitUnitUseCase, GetBenefitUnitUseCase getBenefitUnitUseCase) {
        this.mapper = mapper;
        this.fetchBenefitUnitUseCase = fetchBenefitUnitUseCase;
        this.getBenefitUnitUseCase = getBenefitUnitUseCase;
    }
}
