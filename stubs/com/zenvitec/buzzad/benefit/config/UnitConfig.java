// Stand-in for com.zenvitec.buzzad.benefit.config.UnitConfig of the com.zenvitec SDK (absent): a config bound to one unit id.
package com.zenvitec.buzzad.benefit.config;

public interface UnitConfig {
    String getUnitId();
}
