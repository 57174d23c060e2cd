/*
 * Wallet model that builds a Retrofit proxy for WalletApi, an interface declaring no request
 * methods.
 */
package com.galderia.su.ui.me.wallet.model;

import com.renlabex.client.libcommon.net.rxnet.RetrofitFactory;
import com.torsabex.manager.BaseMvpModel;

public class WalletModel extends BaseMvpModel {

    private WalletApi api = RetrofitFactory.create(WalletApi.class);

    public interface WalletApi {

    }



}
