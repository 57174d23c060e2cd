/*
 * Carries one sender's face results as a room socket message: uid, nickname, experience and charm
 * levels, and a list of FaceReceiveInfo. The five keys written by packData are the ones parseData
 * reads, so a round trip gives equal values, with the list parsed anew into FaceReceiveInfo
 * objects.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsabex.room.face.FaceReceiveInfo;
import java.util.List;

public class FaceAttachment extends IMCustomAttachment {

    private long uid;
    private String nick;
    /**
     * Shadows the private experLevel of IMCustomAttachment. Because getExperLevel and
     * setExperLevel are overridden below, calls made through the base type also land on this
     * field.
     */
    private int experLevel;
    private int charmLevel;
    private List<FaceReceiveInfo> faceReceiveInfos;

    public FaceAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("experLevel", experLevel);
        data.put("charmLevel", charmLevel);
        data.put("faceReceiveInfos", faceReceiveInfos);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        experLevel = data.getIntValue("experLevel");
        charmLevel = data.getIntValue("charmLevel");
        // The list is fetched as text with getString and handed to parseArray, so new
        // FaceReceiveInfo instances are built on every parse.
        faceReceiveInfos = JSON.parseArray(data.getString("faceReceiveInfos"), FaceReceiveInfo.class);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public List<FaceReceiveInfo> getFaceReceiveInfos() {
        return faceReceiveInfos;
    }

    public void setFaceReceiveInfos(List<FaceReceiveInfo> faceReceiveInfos) {
        this.faceReceiveInfos = faceReceiveInfos;
    }
}
