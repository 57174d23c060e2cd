package com.torsabex.pay;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of IPayService: each value names the client method that receives the wallet.
 */
public interface IPayServiceClient extends ServiceClient {

    String METHOD_ON_GET_WALLET_INFO = "onGetWalletInfo";
    String METHOD_ON_WALLET_INFO_UPDATE = "onWalletInfoUpdate";
}
