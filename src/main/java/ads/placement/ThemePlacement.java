/*
 * Holds theme colors for a placement, where 0 means unset. Unset text, title and border colors
 * come back as white, lightGray and darkGray.
 */
package ads.placement;

import android.graphics.Color;

public class ThemePlacement extends AdPlacement {

    public static final int lightGray = Color.parseColor("#9B9898");
    public static final int darkGray = Color.parseColor("#4D4A4A");

    public ThemePlacement(String placementId) {
        super(placementId);
    }

    public int textColor;

    public int getTextColor() {
        if (textColor == 0) {
            return Color.WHITE;
        }
        return textColor;
    }

    public int titleColor;

    public int getTitleColor() {
        if (titleColor == 0) {
            return lightGray;
        }
        return titleColor;
    }

    public int borderColor;

    /**
     * A border color of exactly 0 can't be kept; it reads back as darkGray.
     */
    public int getBorderColor() {
        if (borderColor == 0) {
            return darkGray;
        }
        return borderColor;
    }

}
