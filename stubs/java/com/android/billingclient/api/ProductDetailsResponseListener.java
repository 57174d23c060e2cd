/* Stand-in for Google Play Billing (a billing service, not rebuilt; see BillingClient): only the members the app calls. */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
