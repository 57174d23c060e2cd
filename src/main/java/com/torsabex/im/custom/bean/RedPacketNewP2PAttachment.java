/*
 * Carries a red packet in a person-to-person message, with the sender's avatar, gender, name,
 * experience level and medal type, and the receive start time. It extends CustomAttachment rather
 * than IMCustomAttachment. packData returns the RedenvelopeInfo bean together with the sender
 * fields in one object. parseData rebuilds a fresh RedenvelopeInfo from the nested object before
 * reading the sender fields. The string getters return "" in place of null.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.redpacket.bean.RedenvelopeInfo;

public class RedPacketNewP2PAttachment extends CustomAttachment {

    private int experienceLevel;
    private String headImg;
    private int medalType;
    private long receiveStartTime;
    /**
     * packData dereferences this field, so it must be set before packing; parseData always
     * replaces it with a new instance.
     */
    private RedenvelopeInfo redenvelopeInfo;
    private String sex;
    private String userName;
    /**
     * Only its setter fills this field: parseData does not read it and packData does not write it,
     * so after parsing its getter returns "".
     */
    private String weglthlLevel;

    public RedPacketNewP2PAttachment(int first, int second) {
        super(first, second);
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public String getHeadImg() {
        if (headImg == null) {
            return "";
        }
        return headImg;
    }

    public int getMedalType() {
        return this.medalType;
    }

    public long getReceiveStartTime() {
        return receiveStartTime;
    }

    public RedenvelopeInfo getRedenvelopeInfo() {
        return redenvelopeInfo;
    }

    public String getSex() {
        if (sex == null) {
            return "";
        }
        return sex;
    }

    public String getUserName() {
        if (userName == null) {
            return "";
        }
        return userName;
    }

    public String getWeglthlLevel() {
        if (weglthlLevel == null) {
            return "";
        }
        return weglthlLevel;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", redenvelopeInfo.getType());
        jsonObject.put("createTime", redenvelopeInfo.getCreateTime());
        jsonObject.put("goldNum", redenvelopeInfo.getGoldNum());
        jsonObject.put("id", redenvelopeInfo.getId());
        jsonObject.put("remark", redenvelopeInfo.getRemark());
        jsonObject.put("roomId", redenvelopeInfo.getRoomId());
        jsonObject.put("roomUId", redenvelopeInfo.getRoomUid());
        jsonObject.put("sendGoldNum", redenvelopeInfo.getSendGoldNum());
        jsonObject.put("sendNum", redenvelopeInfo.getSendNum());
        jsonObject.put("sendUid", redenvelopeInfo.getSendUid());
        jsonObject.put("status", redenvelopeInfo.getStatus());
        jsonObject.put("supportFeeRate", redenvelopeInfo.getSupportFeeRate());
        jsonObject.put("updateTime", redenvelopeInfo.getUpdateTime());

        // This object is what packData returns. It holds the bean under "redenvelopeInfo", next to
        // the sender strings and the numeric experienceLevel, receiveStartTime and medalType.
        JSONObject data = new JSONObject();
        data.put("redenvelopeInfo", redenvelopeInfo);
        data.put("headImg", headImg);
        data.put("sex", sex);
        data.put("experienceLevel", experienceLevel);
        data.put("receiveStartTime", receiveStartTime);
        data.put("userName", userName);
        data.put("medalType", medalType);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        // Every field lookup fetches the nested "redenvelopeInfo" object again, so the payload
        // must contain it; without it the first call throws.
        redenvelopeInfo = new RedenvelopeInfo();
        redenvelopeInfo.setCreateTime(data.getJSONObject("redenvelopeInfo").getString("createTime"));
        redenvelopeInfo.setGoldNum(data.getJSONObject("redenvelopeInfo").getString("goldNum"));
        redenvelopeInfo.setId(data.getJSONObject("redenvelopeInfo").getString("id"));
        redenvelopeInfo.setRemark(data.getJSONObject("redenvelopeInfo").getString("remark"));
        // roomId and roomUid are passed on as boxed Long values. The remaining bean fields are
        // read with getString, so numbers arrive as their text.
        redenvelopeInfo.setRoomId(data.getJSONObject("redenvelopeInfo").getLong("roomId"));
        redenvelopeInfo.setRoomUid(data.getJSONObject("redenvelopeInfo").getLong("roomUid"));
        redenvelopeInfo.setSendGoldNum(data.getJSONObject("redenvelopeInfo").getString("sendGoldNum"));
        redenvelopeInfo.setSendNum(data.getJSONObject("redenvelopeInfo").getString("sendNum"));
        redenvelopeInfo.setSendUid(data.getJSONObject("redenvelopeInfo").getString("sendUid"));
        redenvelopeInfo.setStatus(data.getJSONObject("redenvelopeInfo").getString("status"));
        redenvelopeInfo.setSupportFeeRate(data.getJSONObject("redenvelopeInfo").getString("supportFeeRate"));
        redenvelopeInfo.setType(data.getJSONObject("redenvelopeInfo").getString("type"));
        redenvelopeInfo.setUpdateTime(data.getJSONObject("redenvelopeInfo").getString("updateTime"));
        // headImg, sex and userName may be absent; they stay null and the getters map them to "".
        headImg = data.getString("headImg");
        // experienceLevel, medalType and receiveStartTime are read as boxed values and unboxed
        // into primitive fields, so these keys must be present. A missing key gives null, and
        // unboxing it throws NullPointerException.
        experienceLevel = data.getInteger("experienceLevel");
        sex = data.getString("sex");
        medalType = data.getInteger("medalType").intValue();
        userName = data.getString("userName");
        receiveStartTime = data.getLong("receiveStartTime");
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
    }

    public void setReceiveStartTime(long receiveStartTime) {
        this.receiveStartTime = receiveStartTime;
    }

    public void setRedenvelopeInfo(RedenvelopeInfo redenvelopeInfo) {
        this.redenvelopeInfo = redenvelopeInfo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeglthlLevel(String weglthlLevel) {
        this.weglthlLevel = weglthlLevel;
    }
}
