// Stand-in for the com.zenvitec SDK class UnitMapper (absent): holds what it is built with.
package com.zenvitec.lib.unit.data.mapper;

public class UnitMapper {
    private final BenefitSettingsMapper benefitSettingsMapper;
    private final LockScreenSettingsMapper lockScreenSettingsMapper;
    private final UnitTypeMapper unitTypeMapper;

    public UnitMapper(BenefitSettingsMapper benefitSettingsMapper, LockScreenSettingsMapper lockScreenSettingsMapper, UnitTypeMapper unitTypeMapper) {
        this.benefitSettingsMapper = benefitSettingsMapper;
        this.lockScreenSettingsMapper = lockScreenSettingsMapper;
        this.unitTypeMapper = unitTypeMapper;
    }
}
