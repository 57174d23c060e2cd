/*
 * Carries the details of a room bubble message (room, sender, gift names, count, price, avatar,
 * picture and draw type) as a JSON attachment, written by packData and restored by parseData.
 * getGiftName returns a localized gift name chosen from the English and Arabic names.
 * getMaxGiftName works on a gifts array supplied only through setGifts, because neither packData
 * nor parseData touches that array. The picture URL is written under "picUrl" but is read back
 * only from a nested "gift" object.
 */
package com.torsabex.im.custom.bean.nim;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.im.custom.bean.CustomAttachment;

/**
 * 房间的气泡的消息
 */
public class BubbleAttachment extends CustomAttachment {
    private long roomUid;

    private String userName;

    private String roomName;

    private String giftName;

    private String giftArName;

    private String giftEnName;

    private long uid;

    private int giftNum;

    private int goldPrice;

    private String avatar;

    private int doDrawType;

    private String picUrl;

    /**
     * Must be set through setGifts before getMaxGiftName is called, or that method throws a
     * NullPointerException.
     */
    private JSONArray gifts;

    public BubbleAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDrawType() {
        return doDrawType;
    }

    public String getGiftName() {
        // The plain giftName field is not consulted; ViewHelper chooses between the English and
        // Arabic names.
        return ViewHelper.pickLocalizedText("", giftEnName, giftArName);
    }

    public int getGiftNum() {
        return giftNum;
    }

    public JSONArray getGifts() {
        return gifts;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    /**
     * Keeps the entry with the highest "giftPrice" and overwrites picUrl with its "giftPic" as a
     * side effect. The comparison is strict, so with prices 5, 9, 9 the first 9 wins. If no price
     * is above 0, the method returns "" and leaves picUrl unchanged.
     */
    public String getMaxGiftName() {
        int goldPrice = 0;
        String gName = "";
        for (int i = 0; i < gifts.size(); i++) {
            JSONObject json = gifts.getJSONObject(i);
            if (json.getIntValue("giftPrice") > goldPrice) {
                goldPrice = json.getIntValue("giftPrice");
                gName = json.getString("giftName");
                picUrl = json.getString("giftPic");
            }
        }
        return gName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    protected JSONObject packData() {
        JSONObject json = new JSONObject();
        json.put("roomUid", roomUid);
        json.put("userName", userName);
        json.put("roomName", roomName);
        json.put("giftName", giftName);
        json.put("giftArName", giftArName);
        json.put("giftEnName", giftEnName);
        json.put("uid", uid);
        json.put("giftNum", giftNum);
        json.put("goldPrice", goldPrice);
        json.put("avatar", avatar);
        json.put("picUrl", picUrl);
        json.put("doDrawType", doDrawType);
        return json;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLong and getInteger return boxed values, so a missing key for roomUid, uid, giftNum,
        // goldPrice or doDrawType throws when it is unboxed into the primitive field.
        roomUid = data.getLong("roomUid");
        userName = data.getString("userName");
        roomName = data.getString("roomName");
        giftArName = data.getString("giftArName");
        giftEnName = data.getString("giftEnName");
        giftName = data.getString("giftName");
        uid = data.getLong("uid");
        giftNum = data.getInteger("giftNum");
        goldPrice = data.getInteger("goldPrice");
        avatar = data.getString("avatar");
        doDrawType = data.getInteger("doDrawType");
        // The nested gift object is optional; when it is absent, picUrl keeps its previous value.
        JSONObject gift = data.getJSONObject("gift");
        if (gift != null) {
            picUrl = gift.getString("picUrl");
        }
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDrawType(int doDrawType) {
        this.doDrawType = doDrawType;
    }

    /**
     * Unboxes the argument, so null throws. The int overload below sets the same field.
     */
    public void setGiftNum(Integer giftNum) {
        this.giftNum = giftNum;
    }

    public void setGifts(JSONArray gifts) {
        this.gifts = gifts;
    }

    /**
     * Unboxes the argument, so null throws.
     */
    public void setGoldPrice(Integer goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }
}
