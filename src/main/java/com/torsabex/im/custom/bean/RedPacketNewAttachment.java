/*
 * Carries a red packet together with the sender's avatar, gender and name as an IM custom
 * attachment payload. packData puts the whole RedenvelopeInfo under "redenvelopeInfo" beside the
 * three sender strings. parseData reads that nested object back, field by field, into a fresh
 * RedenvelopeInfo. The string getters return "" in place of null, so callers need no null checks.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.redpacket.bean.RedenvelopeInfo;

public class RedPacketNewAttachment extends IMCustomAttachment {

    private String headImg;
    private String sex;
    private String userName;
    /**
     * packData dereferences this for every field, so it must be set before packing; parseData
     * always replaces it with a new instance.
     */
    private RedenvelopeInfo redenvelopeInfo;
    /**
     * Only its setter fills this field: packData does not write it and parseData does not read it,
     * so after parsing its getter returns "".
     */
    private String weglthlLevel;

    public RedPacketNewAttachment(int first, int second) {
        super(first, second);
    }

    public String getHeadImg() {
        if (headImg == null) {
            return "";
        }
        return headImg;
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
        } else {
            return weglthlLevel;
        }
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
        jsonObject.put("sendGoldNum", redenvelopeInfo.getSendGoldNum());
        jsonObject.put("sendNum", redenvelopeInfo.getSendNum());
        jsonObject.put("sendUid", redenvelopeInfo.getSendUid());
        jsonObject.put("status", redenvelopeInfo.getStatus());
        jsonObject.put("supportFeeRate", redenvelopeInfo.getSupportFeeRate());
        jsonObject.put("updateTime", redenvelopeInfo.getUpdateTime());

        // This object is what packData returns. fastjson serializes the RedenvelopeInfo bean as a
        // nested object, which is the shape parseData reads back.
        JSONObject data = new JSONObject();
        data.put("redenvelopeInfo", redenvelopeInfo);
        data.put("headImg", headImg);
        data.put("sex", sex);
        data.put("userName", userName);


        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Runs the base class's parsing before the red packet fields are filled.
        super.parseData(data);
        redenvelopeInfo = new RedenvelopeInfo();
        // Each lookup fetches the nested "redenvelopeInfo" object again, so the payload must
        // contain it; if it is missing, getJSONObject returns null and the first call throws.
        redenvelopeInfo.setCreateTime(data.getJSONObject("redenvelopeInfo").getString("createTime"));
        redenvelopeInfo.setGoldNum(data.getJSONObject("redenvelopeInfo").getString("goldNum"));
        redenvelopeInfo.setId(data.getJSONObject("redenvelopeInfo").getString("id"));
        redenvelopeInfo.setRemark(data.getJSONObject("redenvelopeInfo").getString("remark"));
        // roomId is read as a boxed Long, while every other bean field here is read with
        // getString, which turns a number into its text, e.g. "goldNum": 100 becomes "100".
        redenvelopeInfo.setRoomId(data.getJSONObject("redenvelopeInfo").getLong("roomId"));
        redenvelopeInfo.setSendGoldNum(data.getJSONObject("redenvelopeInfo").getString("sendGoldNum"));
        redenvelopeInfo.setSendNum(data.getJSONObject("redenvelopeInfo").getString("sendNum"));
        redenvelopeInfo.setSendUid(data.getJSONObject("redenvelopeInfo").getString("sendUid"));
        redenvelopeInfo.setStatus(data.getJSONObject("redenvelopeInfo").getString("status"));
        redenvelopeInfo.setSupportFeeRate(data.getJSONObject("redenvelopeInfo").getString("supportFeeRate"));
        redenvelopeInfo.setType(data.getJSONObject("redenvelopeInfo").getString("type"));
        redenvelopeInfo.setUpdateTime(data.getJSONObject("redenvelopeInfo").getString("updateTime"));
        // The sender strings may be absent; they stay null here and the getters map them to "".
        headImg = data.getString("headImg");
        sex = data.getString("sex");
        userName = data.getString("userName");
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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
