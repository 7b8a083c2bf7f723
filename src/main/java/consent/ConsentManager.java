/*
 * Keeps the consent data for the ad code: three consent states plus wording, timestamp and changed
 * flag restored from a private preferences file, and a JSON object holding the IABTCF_ values from
 * the default preferences. The constructor fills tcfData once through populateTcfData, then
 * registers a listener that rewrites a single entry whenever one of the same eighteen keys
 * changes. Both paths read values through TcfPreferences, so every entry is a string and a missing
 * key is stored as an empty string. Callers read the results through the getters or the public
 * fields.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import consent.preferences.TcfPreferences;

/**
 * Holds consent states restored from the "com.calsavex" prefs, and a JSON copy of the IABTCF_ keys
 * from the default prefs that a listener keeps current.
 */
public class ConsentManager {
    /**
     * Restored by constant name from consentPrefs under "gdpr" and "consentState"; a missing or
     * unrecognised name becomes UNKNOWN.
     */
    public ConsentState gdprState;
    public ConsentState consentState;
    public JSONObject tcfData;
    public SharedPreferences consentPrefs; // Stores the states of ConsentState and GdprState across app starts
    public SharedPreferences defaultPrefs; // To listen for changes to TCF strings and store them in cached memory
    /**
     * Read from the key "consentWordingChanged", with an empty string when the key is absent.
     */
    public String consentWording;
    /**
     * Read from the key "consentLastChangeTs"; 0 when the key is absent.
     */
    public long consentLastChangeTime;
    /**
     * Read from the key "consentChanged"; false when the key is absent.
     */
    public boolean consentChanged;
    // Strong reference so the registered listener is not garbage collected
    private SharedPreferences.OnSharedPreferenceChangeListener tcfListener;

    /**
     * Values are read from preferences only at construction, so later writes to consentPrefs are
     * not reflected in the state fields; only tcfData keeps updating, through the listener.
     */
    public ConsentManager(Context context) {
        tcfData = new JSONObject();

        //Getting the default shared prefs and setting up the listener for changes
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The snapshot is taken before the listener is registered, so a change arriving afterwards
        // overwrites its entry with the newer value and is not lost.
        populateTcfData(context);
        listenForChanges(defaultPrefs, context);

        //Getting the SDK prefs that will hold the state across app starts
        consentPrefs = context.getSharedPreferences("com.calsavex", Context.MODE_PRIVATE);

        // The stored names must match the enum constant names exactly, e.g. "YES" gives YES while
        // "yes" or "1" give UNKNOWN.
        consentState = parseConsentState(consentPrefs.getString("consentState", ConsentState.UNKNOWN.name()));
        gdprState = parseConsentState(consentPrefs.getString("gdpr", ConsentState.UNKNOWN.name()));
        consentWording = consentPrefs.getString("consentWordingChanged", "");
        consentLastChangeTime = consentPrefs.getLong("consentLastChangeTs", 0);
        consentChanged = consentPrefs.getBoolean("consentChanged", false);
    }

    /**
     * Turns a stored enum name back into a ConsentState; valueOf throws IllegalArgumentException
     * for any name that is not a constant, and that case falls back to UNKNOWN.
     */
    public final ConsentState parseConsentState(String value) {
        try {
            return ConsentState.valueOf(value);
        } catch (IllegalArgumentException e) {
            return ConsentState.UNKNOWN;
        }
    }

    /**
     * Writes all eighteen IABTCF_ entries, overwriting any existing ones. If a put throws
     * JSONException, the remaining keys are skipped and the error is only logged.
     */
    public final void populateTcfData(Context context) {
        try {
            tcfData.put("IABTCF_CmpSdkID", TcfPreferences.getCmpSdkId(context));
            tcfData.put("IABTCF_CmpSdkVersion", TcfPreferences.getCmpSdkVersion(context));
            tcfData.put("IABTCF_PolicyVersion", TcfPreferences.getPolicyVersion(context));
            tcfData.put("IABTCF_gdprApplies", TcfPreferences.getGdprApplies(context));
            tcfData.put("IABTCF_PublisherCC", TcfPreferences.getPublisherCC(context));
            tcfData.put("IABTCF_PurposeOneTreatment", TcfPreferences.getPurposeOneTreatment(context));
            tcfData.put("IABTCF_UseNonStandardStacks", TcfPreferences.getUseNonStandardStacks(context));
            tcfData.put("IABTCF_TCString", TcfPreferences.getTCString(context));
            tcfData.put("IABTCF_VendorConsents", TcfPreferences.getVendorConsents(context));
            tcfData.put("IABTCF_VendorLegitimateInterests", TcfPreferences.getVendorLegitimateInterests(context));
            tcfData.put("IABTCF_PurposeConsents", TcfPreferences.getPurposeConsents(context));
            tcfData.put("IABTCF_PurposeLegitimateInterests", TcfPreferences.getPurposeLegitimateInterests(context));
            tcfData.put("IABTCF_SpecialFeaturesOptIns", TcfPreferences.getSpecialFeaturesOptIns(context));
            tcfData.put("IABTCF_PublisherRestrictions", TcfPreferences.getPublisherRestrictions(context));
            tcfData.put("IABTCF_PublisherConsent", TcfPreferences.getPublisherConsent(context));
            tcfData.put("IABTCF_PublisherLegitimateInterests", TcfPreferences.getPublisherLegitimateInterests(context));
            tcfData.put("IABTCF_PublisherCustomPurposesConsents", TcfPreferences.getPublisherCustomPurposesConsents(context));
            tcfData.put("IABTCF_PublisherCustomPurposesLegitimateInterests", TcfPreferences.getPublisherCustomPurposesLegitimateInterests(context));
        } catch (JSONException e) {
            Log.e("com.adsdk.ads.consent", e.getLocalizedMessage());
        }
    }

    /**
     * Builds the listener and stores it in tcfListener before registering it; the field keeps the
     * listener reachable for as long as this manager lives.
     */
    public final void listenForChanges(SharedPreferences prefs, final Context context) {
        tcfListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // key is null when the preferences are cleared
                if (key != null && sharedPreferences.equals(prefs)) {
                    try {
                        // A switch on a null String throws NullPointerException, which is why the
                        // key is checked first. Each case re-reads its value through
                        // TcfPreferences, which reads the default preferences for context rather
                        // than the sharedPreferences argument; the constructor passes
                        // defaultPrefs, so both are the same store. Keys outside these eighteen
                        // leave tcfData unchanged.
                        switch (key) {
                            case "IABTCF_CmpSdkID":
                                tcfData.put("IABTCF_CmpSdkID", TcfPreferences.getCmpSdkId(context));
                                break;
                            case "IABTCF_CmpSdkVersion":
                                tcfData.put("IABTCF_CmpSdkVersion", TcfPreferences.getCmpSdkVersion(context));
                                break;
                            case "IABTCF_PolicyVersion":
                                tcfData.put("IABTCF_PolicyVersion", TcfPreferences.getPolicyVersion(context));
                                break;
                            case "IABTCF_gdprApplies":
                                tcfData.put("IABTCF_gdprApplies", TcfPreferences.getGdprApplies(context));
                                break;
                            case "IABTCF_PublisherCC":
                                tcfData.put("IABTCF_PublisherCC", TcfPreferences.getPublisherCC(context));
                                break;
                            case "IABTCF_PurposeOneTreatment":
                                tcfData.put("IABTCF_PurposeOneTreatment", TcfPreferences.getPurposeOneTreatment(context));
                                break;
                            case "IABTCF_UseNonStandardStacks":
                                tcfData.put("IABTCF_UseNonStandardStacks", TcfPreferences.getUseNonStandardStacks(context));
                                break;
                            case "IABTCF_TCString":
                                tcfData.put("IABTCF_TCString", TcfPreferences.getTCString(context));
                                break;
                            case "IABTCF_VendorConsents":
                                tcfData.put("IABTCF_VendorConsents", TcfPreferences.getVendorConsents(context));
                                break;
                            case "IABTCF_VendorLegitimateInterests":
                                tcfData.put("IABTCF_VendorLegitimateInterests", TcfPreferences.getVendorLegitimateInterests(context));
                                break;
                            case "IABTCF_PurposeConsents":
                                tcfData.put("IABTCF_PurposeConsents", TcfPreferences.getPurposeConsents(context));
                                break;
                            case "IABTCF_PurposeLegitimateInterests":
                                tcfData.put("IABTCF_PurposeLegitimateInterests", TcfPreferences.getPurposeLegitimateInterests(context));
                                break;
                            case "IABTCF_SpecialFeaturesOptIns":
                                tcfData.put("IABTCF_SpecialFeaturesOptIns", TcfPreferences.getSpecialFeaturesOptIns(context));
                                break;
                            case "IABTCF_PublisherRestrictions":
                                tcfData.put("IABTCF_PublisherRestrictions", TcfPreferences.getPublisherRestrictions(context));
                                break;
                            case "IABTCF_PublisherConsent":
                                tcfData.put("IABTCF_PublisherConsent", TcfPreferences.getPublisherConsent(context));
                                break;
                            case "IABTCF_PublisherLegitimateInterests":
                                tcfData.put("IABTCF_PublisherLegitimateInterests", TcfPreferences.getPublisherLegitimateInterests(context));
                                break;
                            case "IABTCF_PublisherCustomPurposesConsents":
                                tcfData.put("IABTCF_PublisherCustomPurposesConsents", TcfPreferences.getPublisherCustomPurposesConsents(context));
                                break;
                            case "IABTCF_PublisherCustomPurposesLegitimateInterests":
                                tcfData.put("IABTCF_PublisherCustomPurposesLegitimateInterests", TcfPreferences.getPublisherCustomPurposesLegitimateInterests(context));
                                break;
                        }
                    } catch (JSONException e) {
                        Log.e("com.adsdk.ads.consent", e.getLocalizedMessage());
                    }
                }
            }
        };
        // Registration happens once per call, and the listener runs for every later change to
        // prefs, including changes made by other code in the app.
        prefs.registerOnSharedPreferenceChangeListener(tcfListener);
    }

    public ConsentState getGdprState() {
        return gdprState;
    }

    /**
     * Returns the live object rather than a copy, so the listener's later updates show up in a
     * reference the caller already holds.
     */
    public JSONObject getTcfData() {
        return tcfData;
    }

    public ConsentState getConsentState() {
        return consentState;
    }
}
