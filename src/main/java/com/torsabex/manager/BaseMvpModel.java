package com.torsabex.manager;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;

import java.util.Map;

/**
 * Base of the MVP models: their requests go through RxNetClient.
 */
public class BaseMvpModel {

    protected <T> void getRequest(String url, Map<String, String> params, RxNetClient.ResponseCallback<T> callback) {
        RxNetClient.getInstance().get(url, params, callback);
    }
}
