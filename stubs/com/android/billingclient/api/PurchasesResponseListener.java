// Stand-in for the Google Play Billing Library's com.android.billingclient.api.PurchasesResponseListener (4.0).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
