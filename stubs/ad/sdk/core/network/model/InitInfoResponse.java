// Stand-in for the Mezzomedia AdMan SDK's init info (absent): read from the server's JSON object (period in ms,
// bridge_ver, request_timeout in ms, browser_info, extra, reserved).
package ad.sdk.core.network.model;

import org.json.JSONObject;

public class InitInfoResponse {
    private final JSONObject json;

    public InitInfoResponse(JSONObject json) {
        this.json = json;
    }

    private String get(String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    public String getPeriod() {
        return get("period");
    }

    public String getBridgeVer() {
        return get("bridge_ver");
    }

    public String getRequestTimeout() {
        return get("request_timeout");
    }

    public String getBrowserInfo() {
        return get("browser_info");
    }

    public String getExtra() {
        return get("extra");
    }

    public String getReserved() {
        return get("reserved");
    }

    /** The text to cache, which JsonParser reads back. */
    public String getCacheValue() {
        return json.toString();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
