/*
 * Carries a room's weekly flow figure with its room id, written as roomWeekFlow, roomId and
 * roomUid keys in a flat JSON object.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomWeekFlowAttachment extends IMCustomAttachment{


    private long roomWeekFlow;
    private long roomId;
    public RoomWeekFlowAttachment(int first, int second) {
        super(first, second);
    }

    public long getRoomWeekFlow() {
        return roomWeekFlow;
    }

    public long getRoomId() {
        return roomId;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("roomWeekFlow" ,roomWeekFlow);
        data.put("roomId" ,roomId);
        // The roomUid key is written from getRoomId, so a receiver's setRoomUid ends up holding
        // this room id.
        data.put("roomUid" ,getRoomId());
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A null data object leaves roomId, roomWeekFlow and the inherited room uid unchanged.
        // When data is present, all three keys are read with getLong and unboxed, so each must
        // exist.
        if (data != null) {
            setRoomUid(data.getLong("roomUid"));
            roomId = data.getLong("roomId");
            roomWeekFlow = data.getLong("roomWeekFlow");
        }
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomWeekFlow(long roomWeekFlow) {
        this.roomWeekFlow = roomWeekFlow;
    }
}
