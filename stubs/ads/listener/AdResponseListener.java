// Stand-in for the DisplayIO SDK's ad-server response listener.
package ads.listener;

import org.json.JSONObject;

public interface AdResponseListener {
    void onError(String errorCode, String errorMessage);

    void onResponse(JSONObject response);
}
