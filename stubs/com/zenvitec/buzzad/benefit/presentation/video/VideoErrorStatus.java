// Stand-in for the com.zenvitec SDK's video error kinds (absent).
package com.zenvitec.buzzad.benefit.presentation.video;

public enum VideoErrorStatus {
    NETWORK_ERROR,
    PLAYER_ERROR,
    UNKNOWN
}
