// Stand-in for the com.zenvitec SDK class UnitTypeMapper (absent): holds what it is built with.
package com.zenvitec.lib.unit.data.mapper;

public class UnitTypeMapper {

    public UnitTypeMapper() {
    }
}
