// Stand-in for the Mezzomedia AdMan SDK's bridge settings (absent): the request timeout in ms, which the init info
// sets and NetworkRequest uses.
package ad.sdk.core.bridge;

public final class BridgeConfig {
    public static int timeout = 3000;

    private BridgeConfig() {
    }
}
