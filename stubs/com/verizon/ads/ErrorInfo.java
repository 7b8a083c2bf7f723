// Stand-in for the Verizon Ads SDK's com.verizon.ads.ErrorInfo.
package com.verizon.ads;

public class ErrorInfo {
    private final String who;
    private final String description;
    private final int errorCode;

    public ErrorInfo(String who, String description, int errorCode) {
        this.who = who;
        this.description = description;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{who=" + who + ", description=" + description + ", errorCode=" + errorCode + "}";
    }
}
