// Stand-in for the com.zenvitec SDK class BenefitSettingsMapper (absent): holds what it is built with.
package com.zenvitec.lib.unit.data.mapper;

public class BenefitSettingsMapper {

    public BenefitSettingsMapper() {
    }
}
