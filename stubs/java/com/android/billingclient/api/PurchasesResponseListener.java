/* Stand-in for Google Play Billing (a billing service, not rebuilt; see BillingClient): only the members the app calls. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
