// Stand-in for the Mezzomedia AdMan SDK's server addresses (absent). The host is never reached: NetworkRequest
// answers from the local ad source.
package ad.sdk.core;

public final class ApiUrls {
    public static final String INIT_INFO_URL = "https://adman.invalid/initinfo";

    private ApiUrls() {
    }
}
