// Stand-in for the com.zenvitec BI library's app information (absent): the app id and the guid the BI server gave.
package com.zenvitec.bi.entity;

public class AppInfo {
    private final String appId;
    private final String guid;

    public AppInfo(String appId, String guid) {
        this.appId = appId;
        this.guid = guid;
    }

    public String getAppId() {
        return appId;
    }

    public String getGuid() {
        return guid;
    }
}
