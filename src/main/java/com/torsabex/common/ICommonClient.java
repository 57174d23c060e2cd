/*
 * Declares callback method names sent to common service clients for refreshing a web view and for
 * recharge requests.
 */
package com.torsabex.common;

import com.renlabex.framework.service.ServiceClient;

public interface ICommonClient extends ServiceClient {
    String METHOD_ON_RECIEVE_NEED_REFRESH_WEBVIEW = "onRecieveNeedRefreshWebView";
    //充值sdk接口回调
    String METHOD_ON_RECIEVE_NEED_RECHARGE = "onRecieveNeedRecharge";
}
