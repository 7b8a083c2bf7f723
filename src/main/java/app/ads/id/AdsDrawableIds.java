/*
 * Holds one fixed drawable resource id, set in a static initializer.
 */
package app.ads.id;

public final class AdsDrawableIds {
    public static final int iconResId;
    
    static {
        iconResId = 2131165873;
    }
}
