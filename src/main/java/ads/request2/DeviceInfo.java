/*
 * Supplies the OS name, OS release, device model and default-locale language and country codes,
 * read on each call, that appendCommonParams puts into request URLs.
 */
package ads.request2;

import android.os.Build;

import java.util.Locale;

public class DeviceInfo {
	public static String getCountry2() {
		return Locale.getDefault().getCountry();
	}

	public static String getLanguage2() {
		return Locale.getDefault().getLanguage();
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getOs() {
		return "Android";
	}

	public static String getOsVersion() {
		return String.valueOf(Build.VERSION.RELEASE);
	}
}
