/*
 * Assembles the request URLs for ad spots, impressions, clicks and the app-config lookup. Each
 * build method starts from a base builder supplied by a DefaultUrlFactory and appends its own
 * query parameters. appendCommonParams then adds the device, locale and stored-identifier
 * parameters before the string is built. The static get methods delegate to a single shared
 * instance.
 */
package ads.request2;

import android.content.Context;
import android.net.Uri.Builder;
import android.text.TextUtils;

import java.util.List;

import ads.model.TrackableAd;
import ads.url.DefaultUrlFactory;
import ads.url.UrlFactory;

public class AdUrlBuilder {
	public static AdUrlBuilder instance = new AdUrlBuilder();

	/**
	 * Appends to the given builder and returns that same object. Ids missing from preferences go
	 * in as empty values, for example "media_id=", instead of being dropped.
	 */
	public static Builder appendCommonParams(Context context,
			Builder builder) {
		builder.appendQueryParameter("audience_id",
				nullToEmpty(AdPrefs.getEncodedDeviceId(context)));
		builder.appendQueryParameter("audience_id_type",
				AdPrefs.getLimitAdTracking(context));
		builder.appendQueryParameter("media_id",
				nullToEmpty(AdPrefs.getMediaId(context)));

		builder.appendQueryParameter("os", DeviceInfo.getOs());
		builder.appendQueryParameter("os_version",
				DeviceInfo.getOsVersion());
		builder.appendQueryParameter("device", DeviceInfo.getModel());
		builder.appendQueryParameter("language", DeviceInfo.getLanguage2());
		builder.appendQueryParameter("country", DeviceInfo.getCountry2());
		builder.appendQueryParameter("sdk_version",
				"3.8.3");

		return builder;
	}

	public static String getClickUrl(Context context, TrackableAd ad) {
		return instance.buildClickUrl(context, ad);
	}

	public static String getIdentifierUrl(Context context) {
		return instance.buildIdentifierUrl(context);
	}

	public static String getImpressionUrl(Context context,
			TrackableAd ad) {
		return instance.buildImpressionUrl(context, ad);
	}

	public static String getSpotUrl(Context context, String adspotId,
			int number, List<Integer> positions, int sequence) {
		return instance.buildSpotUrl(context, adspotId, number, positions,
				sequence);
	}

	public static String nullToEmpty(String name) {
		return name != null ? name : "";
	}

	/**
	 * Source of the base URL for each endpoint, fixed when the builder is constructed.
	 */
	public final UrlFactory urlParams;

	public AdUrlBuilder() {
		this.urlParams = new DefaultUrlFactory();
	}

	/**
	 * Adds the ad-specific parameters before the common ones, so they appear first in the query
	 * string.
	 */
	public final String buildClickUrl(Context context, TrackableAd ad) {
		Builder builder = urlParams.clickUrl();
		builder.appendQueryParameter("ad_id", ad.getAdId());
		builder.appendQueryParameter("dat", ad.getDat());
		builder.appendQueryParameter("redirect_url", ad.getRedirectUrl());
		builder.appendQueryParameter("session_id", ad.getSessionId());

		return appendCommonParams(context, builder).build().toString();
	}

	public final String buildIdentifierUrl(Context context) {
		Builder builder = urlParams.appConfUrl();
		builder.appendQueryParameter("identifier", context.getPackageName());

		return appendCommonParams(context, builder).build().toString();
	}

	public final String buildImpressionUrl(Context context,
			TrackableAd ad) {
		Builder builder = urlParams.impressionUrl();
		builder.appendQueryParameter("ad_id", ad.getAdId());
		builder.appendQueryParameter("dat", ad.getDat());
		builder.appendQueryParameter("session_id", ad.getSessionId());
		return appendCommonParams(context, builder).build().toString();
	}

	public final String buildSpotUrl(Context context, String adspotId,
			int number, List<Integer> positions, int sequence) {
		// ad_type is always 5 and sequence is always sent. number is added only when positive, so
		// 0 or a negative count leaves it out.
		Builder builder = urlParams.adUrl();
		builder.appendQueryParameter("ad_type",
				"5");
		builder.appendQueryParameter("adspot_id", adspotId);
		builder.appendQueryParameter("sequence", String.valueOf(sequence));
		if (0 < number) {
			builder.appendQueryParameter("number", String.valueOf(number));
		}
		// Null omits the parameter. A list such as [1, 4, 7] is joined to "1,4,7", and an empty
		// list yields an empty value.
		if (positions != null) {
			builder.appendQueryParameter("positions",
					TextUtils.join(",", positions));
		}

		return appendCommonParams(context, builder).build().toString();
	}
}
