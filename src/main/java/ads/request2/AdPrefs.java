/*
 * Reads and writes ad-related identifiers and the user agent in one private SharedPreferences file
 * used by every method here. The setters keep existing data when given empty input, and the uuid
 * is stored only once. When deriving the device id sent with requests, the advertising id takes
 * priority over the uuid, and its presence also sets the limit-ad-tracking flag.
 */
package ads.request2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

public class AdPrefs {
	private static final String PREFS_NAME = "jp.fout.rfp.android.sdk_preferences.xml";
	private static final String PREF_KEY_ADVERTISING_ID = "advertising_id";
	private static final String PREF_KEY_MEDIA_ID = "media_id";
	private static final String PREF_KEY_UUID = "uuid";
	private static final String PREF_KEY_USER_AGENT = "user_agent";

	public static String getAdvertisingId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		return prefs.getString(PREF_KEY_ADVERTISING_ID, null);
	}

	/**
	 * Returns the Base64 form of the advertising id if one is stored, otherwise that of the uuid,
	 * otherwise null; an empty stored string counts as absent.
	 */
	public static String getEncodedDeviceId(Context context) {
		String advertisingId = AdPrefs.getAdvertisingId(context);
		if (!TextUtils.isEmpty(advertisingId)) {
			return Base64
					.encodeToString(advertisingId.getBytes(), Base64.DEFAULT);
		}
		String uuid = AdPrefs.getUuid(context);
		if (!TextUtils.isEmpty(uuid)) {
			return Base64.encodeToString(uuid.getBytes(), Base64.DEFAULT);
		}
		return null;
	}

	/**
	 * Yields "0" when a non-empty advertising id is stored and "1" otherwise, so it reflects only
	 * stored state.
	 */
	public static String getLimitAdTracking(Context context) {
		String advertorId = AdPrefs.getAdvertisingId(context);
		if (!TextUtils.isEmpty(advertorId)) {
			return String.valueOf(0);
		}
		return String.valueOf(1);
	}

	public static String getMediaId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		return prefs.getString(PREF_KEY_MEDIA_ID, null);
	}

	public static String getUserAgent(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		return prefs.getString(PREF_KEY_USER_AGENT, "");
	}

	public static String getUuid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		return prefs.getString(PREF_KEY_UUID, null);
	}

	/**
	 * True once any user agent, even an empty string, has been saved, whereas getUserAgent returns
	 * "" both in that case and when nothing is saved.
	 */
	public static boolean hasUserAgent(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		return prefs.contains(PREF_KEY_USER_AGENT);
	}

	/**
	 * Empty or null input is ignored, so a stored advertising id can't be cleared here. apply()
	 * updates memory at once and writes to disk in the background.
	 */
	public static void setAdvertisingId(Context context, String advertisingId) {
		if (TextUtils.isEmpty(advertisingId)) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		prefs.edit().putString(PREF_KEY_ADVERTISING_ID, advertisingId).apply();
	}

	public static void setMediaId(Context context, String mediaId) {
		if (TextUtils.isEmpty(mediaId)) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		prefs.edit().putString(PREF_KEY_MEDIA_ID, mediaId).apply();
	}

	public static void setUserAgent(Context context, String userAgent) {
		if (userAgent == null) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		prefs.edit().putString(PREF_KEY_USER_AGENT, userAgent).apply();
	}

	/**
	 * Write-once: after a non-empty uuid is stored, later calls return without change, and empty
	 * input is never stored.
	 */
	public static void setUuid(Context context, String uuid) {
		String storedUuid = getUuid(context);
		if (!TextUtils.isEmpty(storedUuid)) {
			return;
		}
		if (TextUtils.isEmpty(uuid)) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		prefs.edit().putString(PREF_KEY_UUID, uuid).apply();
	}
}
