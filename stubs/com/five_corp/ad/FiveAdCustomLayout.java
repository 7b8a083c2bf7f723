// Stand-in for the Five SDK's custom-layout ad view (SDK not served): the ad comes from the local ad source (network
// "five", the slot id) on the main looper.
package com.five_corp.ad;

import android.content.Context;
import android.widget.FrameLayout;

import stub.ads.LocalAdSource;

public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {
    private final String slotId;
    private FiveAdListener listener;
    private FiveAdState state = FiveAdState.NOT_LOADED;

    public FiveAdCustomLayout(Context context, String slotId) {
        super(context);
        this.slotId = slotId;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public FiveAdState getState() {
        return state;
    }

    public void loadAdAsync() {
        state = FiveAdState.LOADING;
        final LocalAdSource.Answer answer = LocalAdSource.request("five", slotId);
        LocalAdSource.post(() -> {
            if (answer != null && answer.isAd()) {
                state = FiveAdState.LOADED;
                removeAllViews();
                addView(LocalAdSource.createView(getContext(), answer, () -> {
                    if (listener != null) listener.onFiveAdClick(this);
                }));
                if (listener != null) listener.onFiveAdLoad(this);
            } else {
                state = FiveAdState.ERROR;
                if (listener != null) listener.onFiveAdError(this, FiveAdListener.ErrorCode.NO_AD);
            }
        });
    }
}
