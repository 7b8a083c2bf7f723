// Stand-in for the Mezzomedia AdMan SDK's response parser (absent): parses init info.
package ad.sdk.core.network.parser;

import org.json.JSONException;
import org.json.JSONObject;

import ad.sdk.core.network.model.InitInfoResponse;

public class JsonParser {
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    public Object parse() throws JSONException {
        return new InitInfoResponse(new JSONObject(source));
    }
}
