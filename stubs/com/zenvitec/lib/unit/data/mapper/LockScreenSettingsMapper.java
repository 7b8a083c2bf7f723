// Stand-in for the com.zenvitec SDK class LockScreenSettingsMapper (absent): holds what it is built with.
package com.zenvitec.lib.unit.data.mapper;

public class LockScreenSettingsMapper {

    public LockScreenSettingsMapper() {
    }
}
