// Stand-in for the com.zenvitec BI library's event JSON mapper (absent): events as the server's JSON array.
package com.zenvitec.bi.data.model.mapper;

import com.zenvitec.bi.data.model.EventData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class EventDataJsonMapper {
    public JSONArray transform(Collection<EventData> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (EventData event : events) {
            JSONObject json = new JSONObject();
            json.put("unit_id", event.getUnitId());
            json.put("type", event.getType());
            json.put("name", event.getName());
            if (event.getAttributes() != null) {
                json.put("attributes", new JSONObject(event.getAttributes()));
            }
            json.put("created_at", event.getCreatedAt());
            array.put(json);
        }
        return array;
    }
}
