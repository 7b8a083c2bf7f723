/*
 * Names four fixed integer constants, so code refers to them by name instead of literal value.
 */
package ads.placement;

public final class ViewIds {
    public static final int container = 2131361902;
    public static final int closeButton = 2131362368;
    public static final int titleView = 2131362369;
    public static final int contentView = 2131362765;
}
