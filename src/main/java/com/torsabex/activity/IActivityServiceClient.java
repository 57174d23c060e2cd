/*
 * Names the callback that ActivityServiceImpl invokes when a lottery activity message arrives.
 */
package com.torsabex.activity;

import com.renlabex.framework.service.ServiceClient;

public interface IActivityServiceClient extends ServiceClient {

    public static final String METHOD_ON_RECEIVE_LOTTERY_ACTIVITY = "onReceiveLotteryActivity";

}
