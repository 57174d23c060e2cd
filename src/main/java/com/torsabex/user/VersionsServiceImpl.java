/*
 * Fetches the server's client configuration when the service is built, serves flags and values
 * read from it, and checks for a newer app version on request. getConfig replaces configData only
 * on a response with code 200. Until then, and after a failure, the getters read the previous or
 * empty object and fall back to their defaults. The boolean getters treat only the integer 1 as
 * on, so a missing key, 0 or 2 all read as false. checkVersion reports the update data or an error
 * to VersionsServiceClient.
 */
package com.torsabex.user;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.SafeJson;
import com.torsabex.UriProvider;
import com.torsabex.user.bean.CheckUpdataBean;

import java.util.Map;

import app.device.CommonParams;

/**
 * Keeps the client configuration that /client/configure hands out (fetched when the service is
 * first used) and answers the switches read from it; checks the app version on request.
 */
public class VersionsServiceImpl extends BaseService implements VersionsService {

    private static final String TAG = "VersionsServiceImpl";

    /**
     * Replaced as a whole on each successful fetch. A later failed fetch keeps the previous
     * configuration instead of clearing it.
     */
    private SafeJson configData = new SafeJson();

    public VersionsServiceImpl() {
        // The answer arrives through a callback, so getters called right after construction may
        // still see the empty configuration.
        getConfig();
    }

    @Override
    public void getConfig() {
        RxNetClient.getInstance().request(UriProvider.getConfigUrl(), CommonParams.getDefaultParams(), new RxNetClient.ResponseCallback<SafeJson>() {
            @Override
            public void onResponse(SafeJson response) {
                if (response != null && response.getIntOrMinusOne("code") == 200) {
                    configData = response.getJsonObjectOrEmpty("data");
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "config: " + e.getMessage());
            }
        });
    }

    @Override
    public SafeJson getConfigData() {
        return configData;
    }

    @Override
    public void checkVersion() {
        Map<String, String> params = CommonParams.getDefaultParams();
        RxNetClient.getInstance().request(UriProvider.getVersions(), params, new RxNetClient.ResponseCallback<ServiceResult<CheckUpdataBean>>() {
            @Override
            public void onResponse(ServiceResult<CheckUpdataBean> response) {
                // Success does not require data here, so the dialog event may carry null.
                if (response != null && response.isSuccess()) {
                    notifyClients(VersionsServiceClient.class, VersionsServiceClient.METHOD_VERSION_UPDATA_DIALOG, response.getData());
                } else {
                    notifyClients(VersionsServiceClient.class, VersionsServiceClient.METHOD_GET_VERSION_ERROR,
                            response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(VersionsServiceClient.class, VersionsServiceClient.METHOD_GET_VERSION_ERROR, e.getMessage());
            }
        });
    }

    @Override
    public boolean getCheckVersion() {
        return configData.getIntOrDefault("checkVersion", 0) == 1;
    }

    @Override
    public boolean getShowIdLoginStatus() {
        return configData.getIntOrDefault("showIdLogin", 0) == 1;
    }

    @Override
    public boolean getShowGameStatus() {
        return configData.getIntOrDefault("showGame", 0) == 1;
    }

    @Override
    public boolean getGameShowSwitch() {
        return configData.getIntOrDefault("gameShowSwitch", 0) == 1;
    }

    @Override
    public int getGameShowLevel() {
        // Returns 0 when the key is missing, the same as an explicit 0.
        return configData.getIntOrDefault("gameShowLevel", 0);
    }

    @Override
    public int getWorldBroadCastGold() {
        return configData.getIntOrDefault("worldBroadCastGold", 0);
    }

    @Override
    public String getAAcccess() {
        // Returns an empty string when the key is missing.
        return configData.getStringOrEmpty("aAccess");
    }

    @Override
    public String getASecret() {
        return configData.getStringOrEmpty("aSecret");
    }
}
