// Stand-in for the com.zenvitec SDK class UnitManager (absent): holds what it is built with; a unit's feed settings come from the local ad source.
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

    /** The unit's settings as its server sends them (stub.ads.LocalAdSource, "zenvitec-feed", "article_interval"). */
    public BenefitSettings getBenefitSettings(String unitId) {
        stub.ads.LocalAdSource.Answer answer = stub.ads.LocalAdSource.request("zenvitec-feed", unitId);
        return new BenefitSettings(answer == null ? BenefitSettings.DEFAULT_ARTICLE_INTERVAL
                : answer.entry.optInt("article_interval", BenefitSettings.DEFAULT_ARTICLE_INTERVAL));
    }
}
