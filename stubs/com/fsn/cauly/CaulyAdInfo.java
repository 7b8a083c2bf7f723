// Stand-in for the Cauly SDK's com.fsn.cauly.CaulyAdInfo: the app code a Cauly request is made for.
package com.fsn.cauly;

public class CaulyAdInfo {
    final String appCode;

    CaulyAdInfo(String appCode) {
        this.appCode = appCode;
    }
}
