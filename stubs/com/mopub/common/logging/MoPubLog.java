// Stand-in for the MoPub SDK's com.mopub.common.logging.MoPubLog.
package com.mopub.common.logging;

public class MoPubLog {
    private MoPubLog() {
    }

    public enum LogLevel {
        DEBUG
    }
}
