/*
 * Packs gift details, held in a GiftReceiveInfo, into a message attachment and restores them.
 * packData flattens that object into a fastjson JSONObject and adds the experLevel value inherited
 * from CustomAttachment. parseData builds a fresh GiftReceiveInfo from the same keys. The separate
 * uid field is reached only through its accessors and does not appear in the JSON.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.gift.GiftReceiveInfo;

public class GiftP2PAttachment extends CustomAttachment {

    private GiftReceiveInfo giftRecieveInfo;
    private String uid;

    public GiftP2PAttachment(int first, int second) {
        super(first, second);
    }

    public GiftReceiveInfo getGiftRecieveInfo() {
        return giftRecieveInfo;
    }

    public String getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        // giftRecieveInfo must be set, through setGiftRecieveInfo or parseData, before this runs,
        // because every value except experLevel is read from it.
        JSONObject data = new JSONObject();
        data.put("uid", giftRecieveInfo.getUid());
        data.put("giftId", giftRecieveInfo.getGiftId());
        data.put("avatar", giftRecieveInfo.getAvatar());
        data.put("nick", giftRecieveInfo.getNick());
        //被送礼人的UID
        data.put("targetUid", giftRecieveInfo.getTargetUid());
        data.put("roomId", giftRecieveInfo.getRoomId());
        data.put("giftNum", giftRecieveInfo.getGiftNum());
        data.put("targetNick", giftRecieveInfo.getTargetNick());
        data.put("targetAvatar", giftRecieveInfo.getTargetAvatar());
        data.put("userNo", giftRecieveInfo.getUserNo());
        // This value comes from the attachment's own inherited field, while parseData stores it
        // into giftRecieveInfo instead.
        data.put("experLevel", experLevel);
        data.put("giftSendTime", giftRecieveInfo.getGiftSendTime());
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A new object replaces any held one, so an instance passed earlier to setGiftRecieveInfo
        // is left unchanged.
        this.giftRecieveInfo = new GiftReceiveInfo();
        giftRecieveInfo.setUid(data.getLong("uid"));
        giftRecieveInfo.setGiftId(data.getInteger("giftId"));
        giftRecieveInfo.setAvatar(data.getString("avatar"));
        giftRecieveInfo.setNick(data.getString("nick"));
        giftRecieveInfo.setTargetUid(data.getLong("targetUid"));
        // roomId is read as an Integer and turned into a String by concatenation, for example 1024
        // becomes "1024".
        giftRecieveInfo.setRoomId("" + data.getInteger("roomId"));
        // getIntValue returns a primitive int, unlike the getInteger calls used elsewhere, so
        // giftNum becomes 0 when the key is absent.
        giftRecieveInfo.setGiftNum(data.getIntValue("giftNum"));
        giftRecieveInfo.setTargetNick(data.getString("targetNick"));
        giftRecieveInfo.setTargetAvatar(data.getString("targetAvatar"));
        giftRecieveInfo.setUserNo(data.getString("userNo"));
        giftRecieveInfo.setExperLevel(data.getInteger("experLevel"));
        giftRecieveInfo.setGiftSendTime(data.getLong("giftSendTime"));
    }

    public void setGiftRecieveInfo(GiftReceiveInfo giftRecieveInfo) {
        this.giftRecieveInfo = giftRecieveInfo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // charmLevel and experLevel are inherited fields, printed beside the held gift info and
        // uid.
        return "GiftAttachment{" +
                "giftRecieveInfo=" + giftRecieveInfo +
                ", uid='" + uid + '\'' +
                ", experLevel=" + experLevel +
                ", charmLevel=" + charmLevel +
                '}';
    }
}
