/*
 * Fetches the signed-in account's ban state and keeps it for later reads. checkBanned sends the
 * current uid and ticket. Only a response whose code is 200 replaces bannedMap with the response's
 * data object; when showTip is set, BanChecker then runs with the service's context. Any other
 * code, a null response or a network error leaves the previous map in place, and an error is only
 * logged. getBannedMap returns whatever was stored last.
 */
package com.torsabex.user;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.BanChecker;
import com.renlabex.framework.util.util.SafeJson;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import java.util.Map;

import app.device.CommonParams;

/**
 * The account's ban state from /banned/checkBanned: a map of ban type to whether it applies.
 */
public class AppInfoImpl extends BaseService implements BanConfigService {

    private static final String TAG = "AppInfoImpl";

    /**
     * Starts as an empty SafeJson, so getBannedMap returns an object even before any check
     * succeeds. Each successful check replaces the whole object and does not merge into it.
     */
    private SafeJson bannedMap = new SafeJson();

    @Override
    public void checkBanned(final boolean showTip) {
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(authService.getCurrentUid()));
        params.put("ticket", authService.getTicket());
        RxNetClient.getInstance().request(UriProvider.getBannedType(), params, new RxNetClient.ResponseCallback<SafeJson>() {
            @Override
            public void onResponse(SafeJson response) {
                if (response == null || response.getIntOrMinusOne("code") != 200) {
                    return;
                }
                bannedMap = response.getJsonObjectOrEmpty("data");
                if (showTip) {
                    BanChecker.checkBanned(getContext());
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "checkBanned: " + e.getMessage());
            }
        });
    }

    @Override
    public SafeJson getBannedMap() {
        return bannedMap;
    }
}
