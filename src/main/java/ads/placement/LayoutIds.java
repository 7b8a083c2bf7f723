/*
 * Gives one fixed integer constant a name for use elsewhere.
 */
package ads.placement;

public final class LayoutIds {
    public static final int layout = 2131558434;
}
