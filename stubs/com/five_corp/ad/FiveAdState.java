// Stand-in for the Five SDK's ad states (SDK not served).
package com.five_corp.ad;

public enum FiveAdState {
    NOT_LOADED,
    LOADING,
    LOADED,
    ERROR
}
