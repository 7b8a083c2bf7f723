// Stand-in for the com.zenvitec config server (GET /v1/configs?app_id=..): the app's config values come from the
// local ad source, network "zenvitec-config", keyed by app id, field "configs" (an object of key: value); an error
// entry ({"error": code}) answers that code.
package stub.zenvitec;

import com.squareup.okhttp.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import app.net.http.ApiException;
import stub.ads.LocalAdSource;

public final class ConfigServer {
    private ConfigServer() {
    }

    /** The response body for this request, or null when the server has nothing for it; an error entry answers its code. */
    public static String answer(HttpUrl url) throws ApiException {
        if (!url.encodedPath().endsWith("/v1/configs")) {
            return null;
        }
        LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-config", url.queryParameter("app_id"));
        if (answer == null) {
            return null;
        }
        if (!answer.isAd()) {
            throw new ApiException(answer.errorCode, answer.errorMessage);
        }
        try {
            JSONObject values = answer.entry.optJSONObject("configs");
            JSONArray configs = new JSONArray();
            if (values != null) {
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    configs.put(new JSONObject().put("key", key).put("value", values.getString(key)));
                }
            }
            return new JSONObject().put("configs", configs).toString();
        } catch (Exception e) {
            return null;
        }
    }
}
