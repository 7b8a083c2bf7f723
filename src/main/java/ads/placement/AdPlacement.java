/*
 * Tracks one ad placement: its id, the JSON last passed to parseData, the status and optional view
 * count read from that JSON, and a list of AdRequest2 objects. newRequest adds requests to the
 * list. findRequest and removeRequest then look them up by comparing each request's tag with a
 * given id.
 */
package ads.placement;

import java.util.ArrayList;
import java.util.List;

import ads.error.AdLoadException;
import ads.error.ErrorLevel;
import ads.error.ErrorReportException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdPlacement {

    public List<AdRequest2> requests;
    public String placementId;
    public JSONObject data;


    public String status;
    public boolean hasViewsLeft = false;
    public int viewsLeft;

    /**
     * The JSON is stored before parsing, so getData returns it even when this method throws. A
     * missing or non-string "status" becomes an ErrorReportException. hasViewsLeft is only ever
     * set to true here, never back to false.
     */
    public void parseData(JSONObject data) throws ErrorReportException {
        this.data = data;
        try {
            status = data.getString("status");
            if (this.data.has("viewsLeft")) {
                hasViewsLeft = true;
                viewsLeft = this.data.getInt("viewsLeft");
            }

        } catch (JSONException e) {
            throw new ErrorReportException("bad placement data", ErrorLevel.ErrorLevelError);
        }
    }

    public AdPlacement(String placementId) {
        this.placementId = placementId;
        requests = new ArrayList<>();
    }

    /**
     * Only the first request whose tag matches is removed. An id with no match leaves the list
     * unchanged.
     */
    public void removeRequest(String requestId) {
        int requestIndex = -1;
        for (int ii = 0; ii < requests.size(); ii++) {
            if (requests.get(ii).getTag().equals(requestId)) {
                requestIndex = ii;
                break;
            }
        }
        if (requestIndex != -1) {
            requests.remove(requestIndex);
        }
    }


    /**
     * Unlike removeRequest, a missing id is an error: this throws AdLoadException instead of
     * returning null.
     */
    public AdRequest2 findRequest(String requestId) throws AdLoadException {
        for (AdRequest2 request: requests) {

            if (request.getTag().equals(requestId)) {
                return request;
            }
        }
        throw new AdLoadException("No ad request for id " + requestId);
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The request is built from this placement's id and kept in the list, so findRequest and
     * removeRequest can reach it later.
     */
    public AdRequest2 newRequest() {
        AdRequest2 request = new AdRequest2(placementId);
        requests.add(request);
        return request;
    }
}
