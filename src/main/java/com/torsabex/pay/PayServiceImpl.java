/*
 * Keeps the signed-in user's wallet in memory and refreshes it from the backend. The constructor
 * registers the service so that auth events reach it: login fetches the wallet and logout drops
 * it. getWalletInfo replaces the cached wallet and tells IPayServiceClient listeners.
 * loadDianDianCoinInfos only patches the coin count of a wallet already cached, so it has no
 * effect until a wallet fetch has succeeded. Both requests are signed with the uid and ticket from
 * authParams.
 */
package com.torsabex.pay;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.pay.bean.WalletInfo;

import java.util.Map;

import app.device.CommonParams;

/**
 * The signed-in user's wallet from the backend, handed to IPayServiceClient.
 */
public class PayServiceImpl extends BaseService implements IPayService {

    private static final String TAG = "PayServiceImpl";

    private WalletInfo walletInfo;

    public PayServiceImpl() {
        // Registers this service with ServiceManager so that the @CoreEvent methods below receive
        // IAuthClient events.
        ServiceManager.addClient(this);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        getWalletInfo(accountInfo.getUid());
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // Dropping the wallet makes getCurrentWalletInfo answer null. A coin response that arrives
        // now is also ignored until the next successful wallet fetch.
        walletInfo = null;
    }

    private static Map<String, String> authParams(long uid) {
        // The uid comes from the caller, but the ticket is always the signed-in user's, read at
        // the time the request is built.
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        return params;
    }

    @Override
    public void getWalletInfo(long uid) {
        RxNetClient.getInstance().request(UriProvider.getWalletInfos(), authParams(uid), new RxNetClient.ResponseCallback<ServiceResult<WalletInfo>>() {
            @Override
            public void onResponse(ServiceResult<WalletInfo> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    WalletInfo info = response.getData();
                    // A coin count of 0 in the fetched wallet is replaced by the cached count. For
                    // example, cached mcoinNum 12.5 and fetched 0 leaves the new wallet at 12.5.
                    // With no cached wallet, the 0 is kept.
                    if (walletInfo != null && info.getMcoinNum() == 0) {
                        info.setMcoinNum(walletInfo.getMcoinNum());
                    }
                    walletInfo = info;
                    // Only a successful response with data replaces the cache and reaches
                    // listeners. A failure or a null body changes nothing and notifies no one.
                    notifyClients(IPayServiceClient.class, IPayServiceClient.METHOD_ON_GET_WALLET_INFO, info);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "wallet: " + e.getMessage());
            }
        });
    }

    @Override
    public WalletInfo getCurrentWalletInfo() {
        return walletInfo;
    }

    @Override
    public void loadDianDianCoinInfos() {
        // The uid is read here, so the coins are always those of the signed-in user, whatever uid
        // the last wallet fetch used.
        long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        RxNetClient.getInstance().request(UriProvider.getDianDianCoinInfos(), authParams(uid), new RxNetClient.ResponseCallback<ServiceResult<Double>>() {
            @Override
            public void onResponse(ServiceResult<Double> response) {
                // The coin count is written into the cached wallet object itself, and listeners
                // get that same object through ON_WALLET_INFO_UPDATE. With no cached wallet the
                // answer is dropped.
                if (response != null && response.isSuccess() && response.getData() != null && walletInfo != null) {
                    walletInfo.setMcoinNum(response.getData());
                    notifyClients(IPayServiceClient.class, IPayServiceClient.METHOD_ON_WALLET_INFO_UPDATE, walletInfo);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "coins: " + e.getMessage());
            }
        });
    }
}
