// Stand-in for the ExelBid SDK's com.onnuridmc.exelbid.common.OnAdNativeListener.
package com.onnuridmc.exelbid.common;

public interface OnAdNativeListener {
    void onLoaded();

    void onShow();

    void onFailed(ExelBidError error);

    void onClick();
}
