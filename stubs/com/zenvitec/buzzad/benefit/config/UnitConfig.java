// Stand-in for com.zenvitec.buzzad.benefit.config.UnitConfig of the com.zenvitec SDK (absent): a config bound to one unit id.
package com.zenvitec.buzzad.benefit.config;

public interface UnitConfig {
    String getUnitId();

    /** The launcher this unit's ads open their landing with: the SDK's unless the unit names its own. */
    default com.zenvitec.buzzad.benefit.presentation.Launcher getLauncher() {
        return com.zenvitec.buzzad.benefit.BuzzAdBenefitBase.getInstance().getLauncher();
    }
}
