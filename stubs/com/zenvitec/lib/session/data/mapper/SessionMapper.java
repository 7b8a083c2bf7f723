// Stand-in for the com.zenvitec SDK class SessionMapper (absent): holds what it is built with.
package com.zenvitec.lib.session.data.mapper;

public class SessionMapper {

    public SessionMapper() {
    }
}
