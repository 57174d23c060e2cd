/*
 * Carries the data for a CP notice between two users: an avatar and a name for a left and a right
 * side, a CP level and a room uid. packData writes all six fields as flat keys into a new JSON
 * object, and parseData reads the same keys back. The getters and setters only expose the fields.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class BecomeCpAttachment extends CustomAttachment {

    private String leftAvatar;
    private String rightAvatar;
    private String rightName;
    private String leftName;
    private long roomUid;
    private int cpLevel;

    public BecomeCpAttachment(int first, int second) {
        super(first, second);
    }

    public int getCpLevel() {
        return cpLevel;
    }

    public String getLeftAvatar() {
        return leftAvatar;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getRightAvatar() {
        return rightAvatar;
    }

    public String getRightName() {
        return rightName;
    }

    public long getRoomUid() {
        return roomUid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("leftAvatar",leftAvatar);
        data.put("rightAvatar",rightAvatar);
        data.put("cpLevel",cpLevel);
        data.put("rightName",rightName);
        data.put("leftName",leftName);
        data.put("roomUid",roomUid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        leftAvatar = data.getString("leftAvatar");
        rightAvatar = data.getString("rightAvatar");
        rightName = data.getString("rightName");
        leftName = data.getString("leftName");
        rightAvatar = data.getString("rightAvatar");
        // cpLevel and roomUid are read with getInteger, whose Integer result is unboxed, so a
        // missing key throws NullPointerException instead of defaulting to zero. roomUid is read
        // as an int here and then widened into the long field.
        cpLevel = data.getInteger("cpLevel");
        roomUid =  data.getInteger("roomUid");
    }

    public void setCpLevel(int cpLevel) {
        this.cpLevel = cpLevel;
    }

    public void setLeftAvatar(String leftAvatar) {
        this.leftAvatar = leftAvatar;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public void setRightAvatar(String rightAvatar) {
        this.rightAvatar = rightAvatar;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }
}
