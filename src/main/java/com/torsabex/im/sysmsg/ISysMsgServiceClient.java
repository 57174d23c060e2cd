/*
 * Client contract whose constants name the system-message received and unread-count-changed
 * callbacks.
 */
package com.torsabex.im.sysmsg;

import com.renlabex.framework.service.ServiceClient;

public interface ISysMsgServiceClient extends ServiceClient {
	String METHOD_ON_RECEIVE_SYSTEM_MSG = "onReceiveSystemMsg";
    String METHOD_ON_UNREAD_COUNT_CHANGE = "onUnreadCountChange";
}
