/*
 * Ad preview base that remembers the reward, so countdown ticks through updateView(int) keep
 * showing it; setReward stores the reward and redraws with the full duration.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;

public abstract class PopAdMessageView extends PopMessageView {
    public int reward;

    public PopAdMessageView(Context context) {
        super(context);
    }

    @Override
    public void updateView(int durationInSeconds) {
        updateView(reward, durationInSeconds);
    }

    public void setReward(int reward) {
        this.reward = reward;
        updateView(reward, getDurationInSeconds());
    }

    public abstract void updateView(int reward, int durationInSeconds);
}
