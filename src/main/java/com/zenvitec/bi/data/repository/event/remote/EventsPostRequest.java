package com.zenvitec.bi.data.repository.event.remote;

import d.d.b.a;
import d.d.b.p;
import d.d.b.w.m_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST request with a JSON body that adds caller-supplied headers to the default ones.
 */
public class EventsPostRequest extends m_2 {
  public final Map<String, String> headers;

  public EventsPostRequest(String url, Map<String, String> headers,
      JSONObject requestBody, p.b_2<JSONObject> listener, p.a errorListener) {
    // 1 is the POST request method
    super(1, url, requestBody, listener, errorListener);
    this.headers = headers;
  }

  @Override
  public Map<String, String> getHeaders() throws a {
    // Defaults are copied into a new map so super's map is not changed. On a key clash the
    // caller's header wins.
    Map<String, String> totalHeaders = new HashMap<>(super.getHeaders());
    if (headers != null) {
      totalHeaders.putAll(headers);
    }
    return totalHeaders;
  }
}
