/*
 * Serializable wrapper for one long room uid, which reads 0 until it is set.
 */
package com.galderia.su.bean.response;

import java.io.Serializable;

public class RoomId implements Serializable{
    private long roomUid;

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }
}
