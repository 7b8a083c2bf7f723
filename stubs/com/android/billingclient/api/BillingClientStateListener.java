// Stand-in for the Google Play Billing Library's com.android.billingclient.api.BillingClientStateListener (4.0).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
