/*
 * Adds style integers to a placement, where 0 means unset. The getters for title, background, text
 * and button text colors return a default for 0. getBorderWidth does not.
 */
package ads.placement;

import android.graphics.Color;

public class StylePlacement extends AdPlacement {

    /**
     * Parsed once at class load into an opaque color, 0xFF202020.
     */
    public static final int darkColor = Color.parseColor("#202020");

    public int titleColor;

    /**
     * Unlike the color getters, no default replaces 0: both branches return the field's own value.
     */
    public int getBorderWidth() {
        if (borderWidth == 0) {
            return 0;
        }
        return borderWidth;
    }

    /**
     * Because 0 marks unset, a stored fully transparent black (0x00000000) reads back as
     * darkColor.
     */
    public int getTitleColor() {
        if (titleColor == 0) {
            return darkColor;
        }
        return titleColor;
    }

    public int backgroundColor;
    public int getBackgroundColor() {
        if (backgroundColor == 0) {
            return Color.WHITE;
        }
        return backgroundColor;
    }

    public int textColor;

    public int getTextColor() {
        if (textColor == 0) {
            return darkColor;
        }
        return textColor;
    }

    public int buttonTextColor;

    public int getButtonTextColor() {
        if (buttonTextColor == 0) {
            return Color.WHITE;
        }
        return buttonTextColor;
    }

    public int borderWidth;

    public StylePlacement(String placementId) {
        super(placementId);
    }
}
