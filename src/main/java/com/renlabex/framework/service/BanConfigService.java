package com.renlabex.framework.service;

import com.renlabex.framework.util.util.SafeJson;

/**
 * The ban state of the current account, kept by the app's implementation.
 */
public interface BanConfigService extends IService {

    /** Fetches the ban state; showTip lets a ban found be told to the user. */
    void checkBanned(boolean showTip);

    /** The last ban state, keyed by ban type ("0", "3" ...), never null. */
    SafeJson getBannedMap();
}
