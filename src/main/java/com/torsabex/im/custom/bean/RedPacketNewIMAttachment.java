/*
 * Carries a red packet in an IM message together with the sender's avatar, gender, name and wealth
 * level, plus the packet's receive start time and countdown. packData puts the RedenvelopeInfo
 * bean and the sender fields side by side in one flat object. parseData reads the sender fields
 * first, then rebuilds RedenvelopeInfo from the nested object and copies name, avatar and gender
 * into it, so a parsed packet carries its sender details with it. The string getters return "" in
 * place of null.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.redpacket.bean.RedenvelopeInfo;

public class RedPacketNewIMAttachment extends IMCustomAttachment {

    private int countDownTime;
    private String headImg;
    private long receiveStartTime;
    private RedenvelopeInfo redenvelopeInfo;
    private String sex;
    private String userName;
    private int wealthLevel;

    public RedPacketNewIMAttachment(int first, int second) {
        super(first, second);
    }

    public int getCountDownTime() {
        return this.countDownTime;
    }

    public String getHeadImg() {
        if (headImg == null) {
            return "";
        }
        return headImg;
    }

    public long getReceiveStartTime() {
        return this.receiveStartTime;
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

    public int getWealthLevel() {
        return wealthLevel;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // The top-level receiveStartTime and countDownTime are read by parseData into this class's
        // fields. The bean's own nested keys are read into the rebuilt RedenvelopeInfo.
        jsonObject.put("redenvelopeInfo", redenvelopeInfo);
        jsonObject.put("headImg", headImg);
        jsonObject.put("sex", sex);
        jsonObject.put("receiveStartTime", receiveStartTime);
        jsonObject.put("countDownTime", countDownTime);
        jsonObject.put("userName", userName);
        jsonObject.put("wealthLevel", wealthLevel);

        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        headImg = data.getString("headImg");
        sex = data.getString("sex");
        userName = data.getString("userName");
        // getLong returns a boxed Long that is unboxed into the long field, so the key must be
        // present. countDownTime and wealthLevel use getIntValue, which falls back to 0 when the
        // key is absent.
        receiveStartTime = data.getLong("receiveStartTime");
        countDownTime = data.getIntValue("countDownTime");
        wealthLevel = data.getIntValue("wealthLevel");

        // The sender fields are parsed above first because setNick and setAvatar below copy them
        // into this new bean.
        redenvelopeInfo = new RedenvelopeInfo();
        redenvelopeInfo.setCreateTime(data.getJSONObject("redenvelopeInfo").getString("createTime"));
        redenvelopeInfo.setUpdateTime(data.getJSONObject("redenvelopeInfo").getString("updateTime"));
        redenvelopeInfo.setGoldNum(data.getJSONObject("redenvelopeInfo").getString("goldNum"));
        redenvelopeInfo.setId(data.getJSONObject("redenvelopeInfo").getString("id"));
        redenvelopeInfo.setRemark(data.getJSONObject("redenvelopeInfo").getString("remark"));
        // getLongValue yields 0 rather than null for a missing roomId or roomUid, and the same
        // holds for receiveStartTime and countDownTime below.
        redenvelopeInfo.setRoomId(data.getJSONObject("redenvelopeInfo").getLongValue("roomId"));
        redenvelopeInfo.setRoomUid(data.getJSONObject("redenvelopeInfo").getLongValue("roomUid"));
        redenvelopeInfo.setSendGoldNum(data.getJSONObject("redenvelopeInfo").getString("sendGoldNum"));
        redenvelopeInfo.setSendNum(data.getJSONObject("redenvelopeInfo").getString("sendNum"));
        redenvelopeInfo.setSendUid(data.getJSONObject("redenvelopeInfo").getString("sendUid"));
        redenvelopeInfo.setStatus(data.getJSONObject("redenvelopeInfo").getString("status"));
        redenvelopeInfo.setSupportFeeRate(data.getJSONObject("redenvelopeInfo").getString("supportFeeRate"));
        redenvelopeInfo.setType(data.getJSONObject("redenvelopeInfo").getString("type"));
        redenvelopeInfo.setReceiveStartTime(data.getJSONObject("redenvelopeInfo").getLongValue("receiveStartTime"));
        redenvelopeInfo.setCountDownTime(data.getJSONObject("redenvelopeInfo").getIntValue("countDownTime"));
        redenvelopeInfo.setNick(userName);
        redenvelopeInfo.setAvatar(headImg);
        // getSex() maps null to "", so a missing or empty sex gives gender 1. Otherwise the string
        // must be an integer: "2" gives gender 2, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (getSex().isEmpty()) {
            redenvelopeInfo.setGender(1);
        } else {
            redenvelopeInfo.setGender(Integer.parseInt(sex));
        }
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
