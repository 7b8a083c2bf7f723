// Stand-in for the com.zenvitec SDK's external account provider model (absent): provider id and its point name.
package com.zenvitec.buzzad.benefit.extauth.domain.model;

public class ExternalAuthProvider {
    private final String id;
    private final String pointName;

    public ExternalAuthProvider(String id, String pointName) {
        this.id = id;
        this.pointName = pointName;
    }

    public String getId() {
        return id;
    }

    public String getPointName() {
        return pointName;
    }
}
