// Stand-in for the com.zenvitec SDK class SessionRequest (absent): holds what it is built with.
package com.zenvitec.lib.apiclient.feature.session;

public class SessionRequest {

    public SessionRequest() {
    }
}
