// Stand-in for the com.zenvitec SDK's ad creative types (absent): the kinds of ad a request accepts.
package com.zenvitec.buzzad.benefit.core.ad;

public enum AdType {
    NATIVE,
    SDK,
    SDK_BANNER,
    SDK_BANNER_LARGE,
    HTML,
    VAST,
    IMAGE
}
