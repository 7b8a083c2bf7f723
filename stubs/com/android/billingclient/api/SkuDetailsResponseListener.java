// Stand-in for the Google Play Billing Library's com.android.billingclient.api.SkuDetailsResponseListener (4.0).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
