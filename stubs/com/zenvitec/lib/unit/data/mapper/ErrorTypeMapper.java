// Stand-in for the com.zenvitec SDK class ErrorTypeMapper (absent): holds what it is built with.
package com.zenvitec.lib.unit.data.mapper;

public class ErrorTypeMapper {

    public ErrorTypeMapper() {
    }
}
