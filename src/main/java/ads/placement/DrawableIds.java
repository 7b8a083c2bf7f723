/*
 * Gives three fixed integer constants names for use elsewhere.
 */
package ads.placement;

public final class DrawableIds {
    public static final int closeButtonIcon = 2131231265;
    public static final int infoIcon = 2131231313;
    public static final int errorIcon = 2131231336;
}
