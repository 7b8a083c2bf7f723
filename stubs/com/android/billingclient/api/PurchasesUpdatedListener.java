// Stand-in for the Google Play Billing Library's com.android.billingclient.api.PurchasesUpdatedListener (4.0).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
