// Stand-in for the com.zenvitec SDK class BenefitSettingsMapper (absent): holds what it is built with.
package com.zenvitec.buzzad.benefit.core.unit;

public class BenefitSettingsMapper {

    public BenefitSettingsMapper() {
    }
}
