/*
 * Client contract whose string constants name the room-message send-success and enter-error
 * callbacks.
 */
package com.torsabex.im.room;

import com.renlabex.framework.service.ServiceClient;

public interface IIMRoomServiceClient extends ServiceClient {
    String METHOD_ON_SEND_ROOM_MESSAGE_SUCCESS = "onSendRoomMessageSuccess";
    String enterError = "enterError";
}
