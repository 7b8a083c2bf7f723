// Stand-in for the Five SDK's ad formats (SDK not served).
package com.five_corp.ad;

public enum FiveAdFormat {
    CUSTOM_LAYOUT
}
