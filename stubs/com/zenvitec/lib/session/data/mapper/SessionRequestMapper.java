// Stand-in for the com.zenvitec SDK class SessionRequestMapper (absent): holds what it is built with.
package com.zenvitec.lib.session.data.mapper;

public class SessionRequestMapper {

    public SessionRequestMapper() {
    }
}
