package com.torsabex.im.friend;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of the IM friend list.
 */
public interface IIMFriendServiceClient extends ServiceClient {

    String METHOD_ON_FRIEND_LIST_UPDATE = "onFriendListUpdate";
}
