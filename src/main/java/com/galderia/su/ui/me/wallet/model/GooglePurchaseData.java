/*
 * Holds four string fields of one purchase record as a Realm-persisted, Serializable model. Each
 * public getter and setter delegates to the matching realmGet$ or realmSet$ accessor instead of
 * touching the field. A Realm-generated proxy subclass can override those accessors to read and
 * write the database, while a plain unmanaged instance just uses the fields.
 */
package com.galderia.su.ui.me.wallet.model;

import io.realm.internal.RealmObjectProxy;
import io.realm.com_galderia_su_ui_me_wallet_model_GooglePurchaseDataRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

public class GooglePurchaseData extends RealmObject implements Serializable,com_galderia_su_ui_me_wallet_model_GooglePurchaseDataRealmProxyInterface {

    private String chargeRecordId;
    private String googleOrderId;
    private String purchaseToken;
    private String sku;

    /**
     * When the instance is a Realm proxy, its object context is injected at construction; a plain
     * instance skips this and starts with all four fields null.
     */
    public GooglePurchaseData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getChargeRecordId() {
        return realmGet$chargeRecordId();
    }

    public String getGoogleOrderId() {
        return realmGet$googleOrderId();
    }

    public String getPurchaseToken() {
        return realmGet$purchaseToken();
    }

    public String getSku() {
        return realmGet$sku();
    }

    public void setChargeRecordId(String chargeRecordId) {
        realmSet$chargeRecordId(chargeRecordId);
    }

    public void setGoogleOrderId(String googleOrderId) {
        realmSet$googleOrderId(googleOrderId);
    }

    public void setPurchaseToken(String purchaseToken) {
        realmSet$purchaseToken(purchaseToken);
    }

    public void setSku(String sku) {
        realmSet$sku(sku);
    }

    /**
     * These accessors implement the generated proxy interface; on an unmanaged object they only
     * read or write the backing fields, which stay null until set.
     */
    @Override
    public String realmGet$chargeRecordId() {
        return chargeRecordId;
    }

    @Override
    public String realmGet$googleOrderId() {
        return googleOrderId;
    }

    @Override
    public String realmGet$purchaseToken() {
        return purchaseToken;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    @Override
    public void realmSet$chargeRecordId(String value) {
        chargeRecordId = value;
    }

    @Override
    public void realmSet$googleOrderId(String value) {
        googleOrderId = value;
    }

    @Override
    public void realmSet$purchaseToken(String value) {
        purchaseToken = value;
    }

    @Override
    public void realmSet$sku(String value) {
        sku = value;
    }
}
