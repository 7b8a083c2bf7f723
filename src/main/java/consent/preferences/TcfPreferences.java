/*
 * Static readers for the IABTCF_ keys in the app's default shared preferences, one getter per key,
 * each passing its key name to readPreference. readPreference tolerates values stored as either
 * strings or ints and never returns null, so ConsentManager can put every result straight into its
 * JSON object as a string.
 */
package consent.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

public class TcfPreferences {

    public static String getGdprApplies(Context context) {
        return readPreference("IABTCF_gdprApplies", context);
    }

    public static String getVendorConsents(Context context) {
        return readPreference("IABTCF_VendorConsents", context);
    }

    public static String getVendorLegitimateInterests(Context context) {
        return readPreference("IABTCF_VendorLegitimateInterests", context);
    }

    public static String getPurposeConsents(Context context) {
        return readPreference("IABTCF_PurposeConsents", context);
    }

    public static String getPurposeLegitimateInterests(Context context) {
        return readPreference("IABTCF_PurposeLegitimateInterests", context);
    }

    public static String getSpecialFeaturesOptIns(Context context) {
        return readPreference("IABTCF_SpecialFeaturesOptIns", context);
    }

    public static String getUseNonStandardStacks(Context context) {
        return readPreference("IABTCF_UseNonStandardStacks", context);
    }


    public static String getPurposeOneTreatment(Context context) {
        return readPreference("IABTCF_PurposeOneTreatment", context);
    }

    public static String getPublisherCC(Context context) {
        return readPreference("IABTCF_PublisherCC", context);
    }

    public static String getCmpSdkVersion(Context context) {
        return readPreference("IABTCF_CmpSdkVersion", context);
    }

    public static String getCmpSdkId(Context context) {
        return readPreference("IABTCF_CmpSdkID", context);
    }

    public static String getPublisherRestrictions(Context context) {
        return readPreference("IABTCF_PublisherRestrictions", context);
    }

    public static String getPublisherConsent(Context context) {
        return readPreference("IABTCF_PublisherConsent", context);
    }

    public static String getPublisherLegitimateInterests(Context context) {
        return readPreference("IABTCF_PublisherLegitimateInterests", context);
    }

    public static String getPublisherCustomPurposesConsents(Context context) {
        return readPreference("IABTCF_PublisherCustomPurposesConsents", context);
    }

    public static String getPublisherCustomPurposesLegitimateInterests(Context context) {
        return readPreference("IABTCF_PublisherCustomPurposesLegitimateInterests", context);
    }

    public static String getTCString(Context context) {
        return readPreference("IABTCF_TCString", context);
    }

    public static String getPolicyVersion(Context context) {
        return readPreference("IABTCF_PolicyVersion", context);
    }

    /*
         Reads a TCF value from the default shared preferences as a string. Integer values are
         converted to strings; a missing value gives an empty string.
     */
    public static String readPreference(final String key, final Context context) {
        String result;
        // getString throws ClassCastException when the key holds a value of another type, for
        // example an int stored under IABTCF_gdprApplies, and that moves the read to the getInt
        // branch. A missing key never throws here and gives "".
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        } catch (Exception castException) {
            try {
                // Example: a stored int 1 gives "1". A value that is neither a string nor an int,
                // such as a boolean or long, throws here as well and ends up as null.
                result = String.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 404));
            } catch (Exception anotherEx) {
                result = null;
            }
        }
        // null and "404" both map to "", so a stored 404, whether int or string, also comes back
        // empty; every other value is returned unchanged.
        return (result != null && !result.equals("404")) ? result : "";
    }
}
