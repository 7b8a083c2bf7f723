// Stand-in for com.zenvitec.buzzad.benefit.pop.SidePosition of the Pop SDK (absent): where the icon docks first.
package com.zenvitec.buzzad.benefit.pop;

public class SidePosition {
    public enum Side { LEFT, RIGHT }

    private final Side side;
    private final float verticalPercentage;

    public SidePosition(Side side, float verticalPercentage) {
        this.side = side;
        this.verticalPercentage = verticalPercentage;
    }

    public Side getSide() {
        return side;
    }

    public float getVerticalPercentage() {
        return verticalPercentage;
    }
}
