/*
 * Holds one fixed view resource id, set in a static initializer.
 */
package app.ads.id;

public final class AdsViewIds {
    public static final int adViewResId;
    
    static {
        adViewResId = 2131362673;
    }
}
