// Stand-in for the ExelBid SDK's com.onnuridmc.exelbid.common.NativeAsset.
package com.onnuridmc.exelbid.common;

public enum NativeAsset {
    TITLE, CTATEXT, ICON, MAINIMAGE, DESC
}
