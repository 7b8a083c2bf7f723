/*
 * Volley JSON request that is sent with method 1 (POST) and adds caller-supplied headers to those
 * the base request provides.
 */
package com.zenvitec.bi.data.repository.event.remote;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventsPostRequest extends JsonObjectRequest {
  public final Map<String, String> headers;

  public EventsPostRequest(String url, Map<String, String> headers,
      JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    // 1 is the POST request method
    super(1, url, requestBody, listener, errorListener);
    this.headers = headers;
  }

  @Override
  public Map<String, String> getHeaders() throws AuthFailureError {
    // The base headers are copied before merging so the base map is not changed. Caller entries
    // override base entries of the same name, and null caller headers leave only the base set.
    Map<String, String> totalHeaders = new HashMap<>(super.getHeaders());
    if (headers != null) {
      totalHeaders.putAll(headers);
    }
    return totalHeaders;
  }
}
