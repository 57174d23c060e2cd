/* Stand-in for Google Play Billing (a billing service, not rebuilt): only the members the app calls.
 * It connects at once and knows every product it is asked about, but answers unpaid: a billing flow ends as
 * USER_CANCELED and no purchase is owned, unless a test's own call to setTestPurchase gives the purchase that the
 * next billing flow delivers. Delivered purchases stay owned (queryPurchasesAsync lists them) until consumed.
 * Callbacks come on the main thread. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final List<Purchase> OWNED = new ArrayList<>();
    private static Purchase testPurchase;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the purchase that the next billing flow delivers as bought. */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The stub connects at once and always reports OK. Play Billing binds to the Play Store
     * asynchronously, can fail, and may later call onBillingServiceDisconnected, which this stub
     * never calls.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        if (!ready) {
            main.post(() -> responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /**
     * The activity and params are ignored and no purchase screen is shown. The outcome depends
     * only on setTestPurchase, whatever product the params name.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        final Purchase bought;
        synchronized (BillingClient.class) {
            bought = testPurchase;
            testPurchase = null;
            if (bought != null) {
                OWNED.add(bought);
            }
        }
        main.post(() -> {
            if (bought != null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(bought));
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    /**
     * The product type in params is ignored, so every owned purchase is listed, INAPP or SUBS.
     * Play Billing lists only purchases of the type asked for.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        if (!ready) {
            main.post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<Purchase> owned;
        synchronized (BillingClient.class) {
            owned = new ArrayList<>(OWNED);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        if (!ready) {
            main.post(() -> responseListener.onConsumeResponse(disconnected(), params.purchaseToken));
            return;
        }
        boolean removed = false;
        synchronized (BillingClient.class) {
            for (int i = 0; i < OWNED.size(); i++) {
                if (params.purchaseToken.equals(OWNED.get(i).getPurchaseToken())) {
                    OWNED.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        final BillingResult result = removed ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * The params are ignored here. In Play Billing, build throws when pending purchases were
         * not enabled, a check this stub does not make.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
