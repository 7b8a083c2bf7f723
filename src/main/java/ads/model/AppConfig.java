/*
 * Holds client settings parsed from the "appconf" object of a JSON response, with the field
 * initializers serving as fallbacks.
 */
package ads.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {
	public static final AppConfig DEFAULT = new AppConfig();

	public double httpTimeout = 60.0;
	public double getHttpTimeout() {
		return httpTimeout;
	}

	public double retryInterval = 3.0;
	public int videoCacheSizeMb = 100;

	public static AppConfig parse(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		JSONObject elem = root.getJSONObject("appconf");
		
		AppConfig item = new AppConfig();
		// http_timeout and appconf_retry_interval are required and throw JSONException if absent,
		// while a missing video_cache_size_mb keeps the default 100.
		item.httpTimeout = elem.getDouble("http_timeout");
		item.retryInterval = elem.getDouble("appconf_retry_interval");
		item.videoCacheSizeMb = elem.optInt("video_cache_size_mb", item.videoCacheSizeMb);
		return item;
	}
}
