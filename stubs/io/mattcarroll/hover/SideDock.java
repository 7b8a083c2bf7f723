// Stand-in for io.mattcarroll.hover.SideDock of the Hover fork the Pop SDK uses (not served).
package io.mattcarroll.hover;

public class SideDock {
    public static class SidePosition {
        public static final int LEFT = 0;
        public static final int RIGHT = 1;
        private final int side;
        private final float verticalDockPositionPercentage;

        public SidePosition(int side, float verticalDockPositionPercentage) {
            this.side = side;
            this.verticalDockPositionPercentage = verticalDockPositionPercentage;
        }

        public int getSide() {
            return side;
        }

        public float getVerticalDockPositionPercentage() {
            return verticalDockPositionPercentage;
        }
    }
}
