/*
 * Callback method names for attention and fans list results; each list has a success name and a
 * matching failure name.
 */
package com.torsabex.user;

import com.renlabex.framework.service.ServiceClient;

public interface AttentionServiceClient extends ServiceClient {
    String METHOD_GET_ATTENTION_LIST = "onGetAttentionList";
    String METHOD_GET_ATTENTION_LIST_FAIL = "onGetAttentionListFail";

    String METHOD_GET_FANSLIST = "onGetMyFansList";
    String METHOD_GET_FANSLIST_FAIL = "onGetMyFansListFail";


}
