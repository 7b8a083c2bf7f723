// Stand-in for the Google Play Billing Library's com.android.billingclient.api.AcknowledgePurchaseResponseListener (4.0).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
