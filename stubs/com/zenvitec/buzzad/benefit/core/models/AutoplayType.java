// Stand-in for the com.zenvitec SDK's autoplay setting of a video creative (absent).
package com.zenvitec.buzzad.benefit.core.models;

public enum AutoplayType {
    ON_WIFI,
    ENABLED,
    DISABLED
}
