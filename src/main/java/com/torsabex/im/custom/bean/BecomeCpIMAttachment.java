/*
 * Carries a CP notice payload like the non-IM variant, but built on IMCustomAttachment and with a
 * uid for each of the two users. The room uid is not a field here. It is reached through the
 * inherited getRoomUid and setRoomUid, so packData and parseData write and read it under the
 * "roomUid" key next to the local fields. All keys sit flat in one JSON object.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class BecomeCpIMAttachment extends IMCustomAttachment {

    private String leftAvatar;
    private String rightAvatar;
    private String rightName;
    private String leftName;
    private long leftUid;
    private long rightUid;
    private int cpLevel;

    public BecomeCpIMAttachment(int first, int second) {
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

    public long getLeftUid() {
        return leftUid;
    }

    public String getRightAvatar() {
        return rightAvatar;
    }

    public String getRightName() {
        return rightName;
    }

    public long getRightUid() {
        return rightUid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("leftAvatar",leftAvatar);
        data.put("rightAvatar",rightAvatar);
        data.put("cpLevel",cpLevel);
        data.put("rightName",rightName);
        data.put("leftName",leftName);
        // roomUid comes from the parent through its getter, so whatever the parent holds at pack
        // time is written. It must be set with setRoomUid beforehand to carry a real room.
        data.put("roomUid",getRoomUid());
        data.put("leftUid",leftUid);
        data.put("rightUid",rightUid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        leftAvatar = data.getString("leftAvatar");
        rightAvatar = data.getString("rightAvatar");
        rightName = data.getString("rightName");
        leftName = data.getString("leftName");
        rightAvatar = data.getString("rightAvatar");
        // cpLevel, leftUid and rightUid come from the boxed getters getInteger and getLong and are
        // unboxed into primitive fields. A payload missing any of these keys throws
        // NullPointerException instead of yielding zero.
        cpLevel = data.getInteger("cpLevel");
        setRoomUid(data.getLong("roomUid"));
        leftUid = data.getLong("leftUid");
        rightUid = data.getLong("rightUid");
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

    public void setLeftUid(long leftUid) {
        this.leftUid = leftUid;
    }

    public void setRightAvatar(String rightAvatar) {
        this.rightAvatar = rightAvatar;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRightUid(long rightUid) {
        this.rightUid = rightUid;
    }
}
