/*
 * Stand-in for the accessor interface that the Realm Gradle plugin generates for the model
 * com.galderia.su.ui.me.wallet.model.GooglePurchaseData (one realmGet$/realmSet$ pair per field).
 */
package io.realm;

public interface com_galderia_su_ui_me_wallet_model_GooglePurchaseDataRealmProxyInterface {

    String realmGet$chargeRecordId();

    void realmSet$chargeRecordId(String value);

    String realmGet$googleOrderId();

    void realmSet$googleOrderId(String value);

    String realmGet$purchaseToken();

    void realmSet$purchaseToken(String value);

    String realmGet$sku();

    void realmSet$sku(String value);
}
