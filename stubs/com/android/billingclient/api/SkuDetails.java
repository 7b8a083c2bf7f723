// Stand-in for the Google Play Billing Library's com.android.billingclient.api.SkuDetails (4.0).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built, as in the real library, from the store's product JSON ("productId").
 */
public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }
}
