// Stand-in for the com.zenvitec SDK's point configuration (absent): the least amount of points that can be redeemed.
package com.zenvitec.buzzad.benefit.core.point;

public class BuzzAdPointConfig {
    private final int minRedeemAmount;

    public BuzzAdPointConfig(int minRedeemAmount) {
        this.minRedeemAmount = minRedeemAmount;
    }

    public int getMinRedeemAmount() {
        return minRedeemAmount;
    }
}
