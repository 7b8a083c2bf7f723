// Stand-in for the com.zenvitec BI (event) server: a Volley Network that keeps each posted event batch and answers
// with the event types the server filters out (set by setFilteredTypes), and the app information service.
package stub.zenvitec;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class EventServer implements Network {
    private static final List<JSONObject> RECEIVED = new ArrayList<>();
    private static final List<String> FILTERED_TYPES = new ArrayList<>();

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        try {
            JSONObject body = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
            JSONObject answer = new JSONObject();
            synchronized (RECEIVED) {
                RECEIVED.add(body);
                answer.put("event_type_filter", new JSONArray(FILTERED_TYPES));
            }
            return new NetworkResponse(200, answer.toString().getBytes(StandardCharsets.UTF_8), false, 0,
                    Collections.emptyList());
        } catch (Exception e) {
            throw new VolleyError(e);
        }
    }

    /** The event batches posted so far, each the request body. */
    public static List<JSONObject> getReceivedBatches() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    public static void setFilteredTypes(String... types) {
        synchronized (RECEIVED) {
            FILTERED_TYPES.clear();
            Collections.addAll(FILTERED_TYPES, types);
        }
    }

    /** An app keeps the guid it was given; a new one gets a fresh guid. */
    public static String assignGuid(String appId, String guid) {
        return guid != null ? guid : UUID.randomUUID().toString();
    }
}
