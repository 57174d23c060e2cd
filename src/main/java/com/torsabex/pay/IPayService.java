package com.torsabex.pay;

import com.renlabex.framework.service.IService;
import com.torsabex.pay.bean.WalletInfo;

/**
 * The user's wallet: gold, diamonds and coins.
 */
public interface IPayService extends IService {

    /** Fetches the wallet of uid; it reaches IPayServiceClient.onGetWalletInfo. */
    void getWalletInfo(long uid);

    /** The wallet as last fetched, or null. */
    WalletInfo getCurrentWalletInfo();

    /** Fetches the coin balance into the current wallet. */
    void loadDianDianCoinInfos();
}
