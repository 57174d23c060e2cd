package com.torsabex.room;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of IRoomService: each value names the client method that receives the result.
 */
public interface IRoomServiceClient extends ServiceClient {

    String METHOD_ON_GET_ROOM_INFO = "onGetRoomInfo";
    String METHOD_ON_GET_ROOM_INFO_FAIL = "onGetRoomInfoFail";
    String METHOD_ON_GET_USER_ROOM = "onGetUserRoom";
    String METHOD_ON_GET_USER_ROOM_FAIL = "onGetUserRoomFail";
    String METHOD_ON_ROOM_COLLECT = "onRoomCollect";
    String METHOD_ON_ROOM_COLLECT_FAIL = "onRoomCollectFail";
    String METHOD_ON_ENTER_ROOM = "onEnterRoom";
    String METHOD_ON_ENTER_ROOM_FAIL = "onEnterRoomFail";
}
