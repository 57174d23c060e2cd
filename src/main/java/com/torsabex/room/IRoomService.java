/*
 * Room service contract covering room info, ownership, favourites, room updates, user lookups and
 * chat messages.
 */
package com.torsabex.room;

import com.renlabex.framework.service.IService;
import com.torsabex.bean.ChatRoomMessage;

import java.util.List;

public interface IRoomService extends IService {
    /**
     * Seven of the nine methods return void, so their results do not come back to the caller. Only
     * isRoomOwner and getMessages return values directly.
     */
    void requestRoomInfo(long roomUid, int roomType);

    void closeRoomInfo(String via);

    boolean isRoomOwner();

    void queryRoomCollectStatus(long roomUid);

    void opRoomCollect(int type, long roomUid);

    void updateRoomInfo(String title, String password, String roomDesc, String tag, int roomType);

    void getUserRoom(long uid);

    List<ChatRoomMessage> getMessages();

    void userRoomIn(long uid);

}
