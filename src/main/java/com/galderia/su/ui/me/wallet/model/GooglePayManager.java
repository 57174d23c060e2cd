package com.galderia.su.ui.me.wallet.model;

import android.app.Activity;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.MyBaseUtils;
import com.renlabex.live.LiveApplication;
import com.galderia.su.RenlaBexApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiRepository;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleObserver;


public class GooglePayManager {
    /**
     * add and remove lock on this list; setLoading and notifyResult walk it and skip null entries.
     */
    private List<PayCallback> listeners = new ArrayList<>();

    /**
     * When false, connectBilling releases the client instead of connecting; startPurchase does not
     * read it.
     */
    public boolean billingEnabled = true;

    /**
     * Set true for each purchased item the billing listener receives, and cleared by the single
     * retry; reports with isFromPurchase false never read it, so they are never retried.
     */
    private boolean isFirstReport;
    private static final GooglePayManager instance = new GooglePayManager();
    /**
     * Built lazily by initBillingClient and set back to null by release, so the next startPurchase
     * or connectBilling builds a fresh client.
     */
    private BillingClient billingClient;


    /**
     * Registered on the client in initBillingClient; receives the outcome of every
     * launchBillingFlow started by startPurchase.
     */
    PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {
            System.err.println("谷歌支付 onPurchasesUpdated billingResult:" + billingResult);
            System.err.println("谷歌支付 onPurchasesUpdated purchases:" + purchases);
            // 0: OK
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                // Each purchase is handled on its own, so one batch can mix reported, pending and
                // cancelled items.
                for (Purchase purchase : purchases) {
                    // 1: PURCHASED
                    if (purchase.getPurchaseState() == 1) {
                        System.err.println("谷歌支付 PURCHASED " + purchase.getPurchaseState());
                        isFirstReport = true;
                        MyBaseUtils.INSTANCE.logBase("谷歌支付 reportPay 谷歌购买回调");
                        // true marks a live purchase, so a failed server report is retried once
                        // and a final failure reaches the listeners.
                        reportPurchase(purchase, true);
                    } else if (purchase.getPurchaseState() == 2) { // 2: PENDING
                        System.err.println("谷歌支付 onPurchasesUpdated PENDING:" + billingResult);
                    } else {
                        System.err.println("谷歌支付 onPurchasesUpdated else:" + billingResult);
                        cancelOrder(getAccountId(purchase));
                    }
                }

            } else if (billingResult.getResponseCode() == 7) { // 7: ITEM_ALREADY_OWNED
                System.err.println("谷歌支付 ITEM_ALREADY_OWNED ：" + billingResult);
                // A one-time product stays owned until consumed and blocks a new purchase of it;
                // handlePendingOrder finds such items and reports the purchased ones, and
                // consumption follows the server's acceptance.
                handlePendingOrder();
            } else if (billingResult.getResponseCode() == 1) { // 1: USER_CANCELED
                System.err.println("谷歌支付 onPurchasesUpdated billingResult:" + billingResult);
                notifyResult(billingResult.getResponseCode(), RenlaBexApplication.getAppContext().getString(R.string.play_cancel));
            } else {
                System.err.println("谷歌支付 购买失败");
                notifyResult(billingResult.getResponseCode(), RenlaBexApplication.getAppContext().getString(R.string.play_fail) + billingResult.getDebugMessage());
            }
        }

    };

    /**
     * Set when a live purchase's report finally fails; cleared on a successful report, by
     * clearPendingPurchase and by release.
     */
    private Purchase pendingPurchase;

    private volatile int status = 0;

    private GooglePayManager() {
    }

    public static GooglePayManager getInstance() {
        return instance;
    }

    /**
     * Requires a connected billingClient; it is called only after setup finishes or from the
     * purchase listener. Purchased items are reported with isFromPurchase false, so failures there
     * stay silent and the item is found again at the next connection.
     */
    private void handlePendingOrder() {
        MyBaseUtils.INSTANCE.logBase("谷歌支付 handlePendingOrder");
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build();
        billingClient.queryPurchasesAsync(params, (billingResult, purchasesList) -> {
            MyBaseUtils.INSTANCE.logBase("谷歌支付 handlePendingOrder billingResult:" + billingResult);
            // An empty list does nothing.
            for (Purchase purchase : purchasesList) {
                LogUtil.warn("GooglePayManager", ": " + purchase.getOrderId() + ",state==" + purchase.getPurchaseState());
                // 处理有效订单
                if (purchase.getPurchaseState() == 1) {
                    MyBaseUtils.INSTANCE.logBase("谷歌支付 reportPay 检查pending订单");
                    reportPurchase(purchase, false);
                } else if (purchase.getPurchaseState() == 2) {
                    // Pending items cannot be reported yet; only the HAVE_PENDING_CHARGE event is
                    // posted.
                    LiveEventBus.get().with("HAVE_PENDING_CHARGE").post(0);
                }
            }
        });
    }

    /**
     * Consuming the token frees the product for another purchase. The result is only logged; an
     * unconsumed item stays owned and is picked up again by handlePendingOrder.
     */
    private void consumePurchase(String s) {
        MyBaseUtils.INSTANCE.logBase("谷歌支付-消耗回调 " + s);
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(s)
                        .build();
        billingClient.consumeAsync(consumeParams, (billingResult, s1) -> {
            if (billingResult.getResponseCode() == 0) {
                MyBaseUtils.INSTANCE.logBase("谷歌支付-消耗成功 " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage() + " s=" + s1);
            } else {
                MyBaseUtils.INSTANCE.logBase("谷歌支付-消耗失败 " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage() + " s=" + s1);
            }
        });
    }

    /**
     * Posts ON_CHARGE_SUCCESS, sends product, account id, token and order id to the server, and
     * handles the reply on the main thread. Loading is hidden on every outcome. Success notifies
     * listeners with 202085 and consumes the purchase; otherwise the retry rules below apply.
     */
    private void reportPurchase(Purchase purchase, boolean isFromPurchase) {
        if (purchase == null) {
            Log.e("谷歌支付 reportPay==========>>", "null");
            return;
        }
        // Posted before the server replies, for every purchased item, including those found by
        // handlePendingOrder.
        if (purchase.getPurchaseState() == 1) {
            LiveEventBus.get().with("ON_CHARGE_SUCCESS").post(0);
        }
        String transactionId = purchase.getOrderId();
        // Only the first product id is sent, matching the single-product flows startPurchase
        // launches.
        String goodId = purchase.getProducts().get(0);
        String purChaseToken = purchase.getPurchaseToken();
        String accountId = getAccountId(purchase);
        ApiRepository.getInstance().notifyGooglePay(goodId, accountId, purChaseToken, transactionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult>() {
                    @Override
                    public void onSuccess(ServiceResult s) {
                        s.decryptEnvelope(new TypeToken<ServiceResult>(){}.getType());
                        System.err.println("谷歌支付 上报支付结果：" + s.toString());

                        LogUtil.info("GooglePayManager", "serviceResult: " + s.toString());
                        setLoading(false);
                        if (s.isSuccess()) {
                            notifyResult(202085, RenlaBexApplication.getAppContext().getString(R.string.play_success));
                            MyBaseUtils.INSTANCE.logBase("handlePurchased 通知服务器成功后");
                            // Consumption happens only after the server has accepted the report,
                            // so a purchase is never consumed before it is credited.
                            consumePurchase(purchase.getPurchaseToken());
                            pendingPurchase = null;
                        } else {
                            // Code 9019 also consumes the purchase, but notifies no listener and
                            // leaves pendingPurchase as it was.
                            if (s.getCode() == 9019) {
                                consumePurchase(purchase.getPurchaseToken());
                            } else {
                                // 第一次上报失败时再上报一次
                                if (isFirstReport && isFromPurchase) {
                                    isFirstReport = false;
                                    MyBaseUtils.INSTANCE.logBase("谷歌支付 reportPay 上报给自己服务后isFirstReport");
                                    reportPurchase(purchase, true);
                                } else { // 再次上报的时候
                                    // A report from handlePendingOrder that fails does nothing
                                    // here; the purchase stays unconsumed for the next connection.
                                    if (isFromPurchase) {
                                        pendingPurchase = purchase;
                                        notifyResult(3, s.getErrorMessage() + "," + RenlaBexApplication.getAppContext().getString(R.string.report_play_fail));

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.warn("GooglePayManager", "e: " + e);
                        setLoading(false);
                        // Network or parsing errors follow the same retry-once rule, but code 3
                        // carries only the generic text.
                        if (isFirstReport && isFromPurchase) { //上报第一次失败马上再上报一次。
                            isFirstReport = false;
                            MyBaseUtils.INSTANCE.logBase("谷歌支付 reportPay 上报给自己服务失败，再通知一次");
                            reportPurchase(purchase, true);
                        } else {
                            // 再次上报的时候
                            if (isFromPurchase) {
                                pendingPurchase = purchase;
                                notifyResult(3, RenlaBexApplication.getAppContext().getString(R.string.report_play_fail));
                            }

                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    /**
     * Connects on each call and then queries goodsId as an in-app product; launchFlow starts the
     * purchase on the product details. amount2 is only logged. A setup failure or a disconnect
     * notifies listeners with 202084.
     */
    public void startPurchase(String goodsId, Activity activity, String orderNo, double amount2) {
        LogUtil.info("GooglePayManager", "start: goodsId:" + goodsId + "orderId:" + orderNo + "amount2:" + amount2);
        if (billingClient == null) {
            initBillingClient();
        }

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                LogUtil.info("GooglePayManager", "onBillingSetupFinished: code=" + billingResult.getResponseCode() + "，msg=" + billingResult.getDebugMessage() + ",goodsId=" + goodsId);
                // The billing client is ready. You can query purchases here.
                if (billingResult.getResponseCode() == 0) {
                    // The query asks for exactly one product, so at most the first returned detail
                    // is used.
                    List<QueryProductDetailsParams.Product> productList = Arrays.asList(
                            new QueryProductDetailsParams.Product[]{
                                    QueryProductDetailsParams.Product
                                            .newBuilder()
                                            .setProductId(goodsId)
                                            .setProductType("inapp")
                                            .build()
                            });
                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, (result, productDetailsList) -> launchFlow(orderNo, activity, result, productDetailsList));
                } else {
                    // Handle billing setup errors
                    GooglePayManager.this.notifyResult(202084, RenlaBexApplication.getAppContext().getString(R.string.start_google_play_fail));
                }

            }

            // Needs an OK result, a non-empty list and a non-null first element, or listeners get
            // 202083. The launch response code is only logged; the purchase outcome arrives
            // through purchasesUpdatedListener.
            private void launchFlow(String orderNo, Activity activity, com.android.billingclient.api.BillingResult result, List productDetailsList) {
                LogUtil.info("GooglePayManager", "onSkuDetailsResponse: code=" + result.getResponseCode() + "，msg=" + result.getDebugMessage());
                if (result.getResponseCode() == 0 && productDetailsList.size() != 0 && productDetailsList.get(0) != null) {
                    LogUtil.info("GooglePayManager", ": " + productDetailsList.size());
                    List<com.android.billingclient.api.BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            Arrays.asList(new com.android.billingclient.api.BillingFlowParams.ProductDetailsParams[]{
                                     com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
                                            .newBuilder()
                                            .setProductDetails((com.android.billingclient.api.ProductDetails) productDetailsList.get(0))
                                            .build()
                            });
                    com.android.billingclient.api.BillingFlowParams billingFlowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedAccountId(orderNo).build();
                    LogUtil.info("GooglePayManager", "launchBillingFlow-code:" + billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode());
                } else {
                    LogUtil.warn("GooglePayManager", "fail: ");
                    GooglePayManager.this.notifyResult(202083, RenlaBexApplication.getAppContext().getString(R.string.check_goods_fail));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtil.info("GooglePayManager", "onBillingServiceDisconnected");
                // A lost connection is reported with the same code as a failed setup.
                GooglePayManager.this.notifyResult(202084, RenlaBexApplication.getAppContext().getString(R.string.start_google_play_fail));
            }
        });
    }

    public void addListener(PayCallback listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Disabled billing releases the client and returns without connecting. Otherwise it connects
     * and, once setup finishes, runs handlePendingOrder to report owned purchases.
     */
    public void connectBilling() {
        if (!billingEnabled) {
            release();
            return;
        }
        if (billingClient == null) {
            initBillingClient();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                MyBaseUtils.INSTANCE.logBase("谷歌支付 onBillingSetupFinished");
                handlePendingOrder();
            }

            @Override
            public void onBillingServiceDisconnected() {
                System.err.println("谷歌支付 onBillingServiceDisconnected");
            }
        });
    }

    /**
     * Ends the connection and drops the client and the pending purchase; registered listeners are
     * kept.
     */
    public void release() {
        LogUtil.info("GooglePayManager", ": clear--");
        clearPendingPurchase();
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public void clearPendingPurchase() {
        pendingPurchase = null;
    }

    public String getAccountId(Purchase purchase){
        String accountId = "";
        com.android.billingclient.api.AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        if (accountIdentifiers!=null &&accountIdentifiers.getObfuscatedAccountId()!=null){
            accountId = accountIdentifiers.getObfuscatedAccountId();
       }
       return accountId;
    }

    /**
     * Enabling pending purchases for one-time products lets the listener receive PENDING items.
     * The client is built on the application instance and wired to purchasesUpdatedListener.
     */
    public void initBillingClient() {
        com.android.billingclient.api.PendingPurchasesParams pendingPurchasesParams = com.android.billingclient.api.PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();
        billingClient = BillingClient
                .newBuilder(LiveApplication.Companion.getInstance())
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(purchasesUpdatedListener)
                .build();
    }

    /**
     * Calls showLoading or hideLoading on each non-null listener.
     */
    public void setLoading(boolean show) {
        for (PayCallback listener : listeners) {
            if (listener != null) {
                if (show) {
                    listener.showLoading();
                } else {
                    listener.hideLoading();
                }
            }
        }
    }

    /**
     * Codes sent here: 202085 success, 202084 connection failure, 202083 product lookup failure, 3
     * server report failure, and raw billing response codes for cancel or other billing failures.
     */
    public void notifyResult(int code, String msg) {
        for (PayCallback listener : listeners) {
            if (listener != null) {
                listener.onPayResult(code, msg);
            }
        }
    }

    public void removeListener(PayCallback listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Sends payFail for the given id; its result and errors are ignored.
     */
    public void cancelOrder(String orderId){
        ApiRepository.getInstance().payFail(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult>() {
                    @Override
                    public void onSuccess(ServiceResult s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Callbacks from the server report run on the main thread; the others run in whichever thread
     * the billing callbacks use.
     */
    public interface PayCallback {
        void showLoading();

        void hideLoading();

        void onPayResult(int code, String msg);
    }
}
