package com.torsabex.user;

import com.renlabex.framework.service.IService;
import com.renlabex.framework.util.util.SafeJson;

/**
 * The server's client configuration and the app-version check.
 */
public interface VersionsService extends IService {

    /** Fetches the client configuration again; getConfigData answers from it afterwards. */
    void getConfig();

    /** The last client configuration received, empty until one arrives. */
    SafeJson getConfigData();

    /** Asks the server whether a newer version exists; the answer reaches VersionsServiceClient. */
    void checkVersion();

    boolean getCheckVersion();

    boolean getShowIdLoginStatus();

    boolean getShowGameStatus();

    boolean getGameShowSwitch();

    int getGameShowLevel();

    int getWorldBroadCastGold();

    String getAAcccess();

    String getASecret();
}
