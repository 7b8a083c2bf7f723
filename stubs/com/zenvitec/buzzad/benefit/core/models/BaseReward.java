// Stand-in for the com.zenvitec SDK's base reward model (absent): the reward amount a feed entry gives.
package com.zenvitec.buzzad.benefit.core.models;

public class BaseReward {
    private final int amount;

    public BaseReward(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
