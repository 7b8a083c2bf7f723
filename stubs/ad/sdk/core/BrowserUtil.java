// Stand-in for the Mezzomedia AdMan SDK's browser helper (absent): the browser info the init info sets.
package ad.sdk.core;

public final class BrowserUtil {
    public static String TEMP_BROWSERINFO;

    private BrowserUtil() {
    }
}
