package com.torsabex.user;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of IUserService: each value names the client method that receives the result.
 */
public interface IUserClient extends ServiceClient {

    String METHOD_ON_REQUEST_USER_INFO = "onRequestUserInfo";
    String METHOD_ON_REQUEST_USER_INFO_ERROR = "onRequestUserInfoError";
    String METHOD_ON_CURRENT_USER_INFO_UPDATE = "onCurrentUserInfoUpdate";
    String METHOD_ON_CHANGE_POWER_SUCCESS = "onChangePowerSuccess";
    String METHOD_ON_CHANGE_POWER_FAIL = "onChangePowerFail";
}
