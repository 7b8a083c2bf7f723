// Stand-in for the Five SDK's ad interface (SDK not served).
package com.five_corp.ad;

public interface FiveAdInterface {
    FiveAdState getState();
}
