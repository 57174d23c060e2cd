/*
 * Adds three constant strings to ServiceClient. Each one holds a method name: one for getting a
 * version, one for its error case and one for an update dialog.
 */
package com.torsabex.user;

import com.renlabex.framework.service.ServiceClient;

public interface VersionsServiceClient extends ServiceClient {

    String METHOD_VERSION_UPDATA_DIALOG = "onVersionUpdataDialog";

    String METHOD_GET_VERSION = "onGetVersion";

    String METHOD_GET_VERSION_ERROR = "onGetVersionError";
}
