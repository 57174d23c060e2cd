/*
 * Describes a gift event: sender uid, name and avatar, room name, gift names in several languages,
 * count, gold price, picture url, a draw type and a round. packData and parseData move the scalar
 * fields through one flat JSON object, with the room uid kept in the parent. The gifts array is
 * set only through setGifts. getMaxGiftName scans that array and overwrites picUrl as a side
 * effect, so the order of calls to getMaxGiftName and getPicUrl decides which picture is returned.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renlabex.live.utils.ViewHelper;

/**
 * <p>  公屏气泡 </p>
 */
public class BubbleIMAttachment extends IMCustomAttachment {

    private long uid;
    private String userName;
    private String roomName;
    private String giftName;
    private int giftNum;
    private int goldPrice;
    private String picUrl;
    private String avatar;
    private int doDrawType;
    private String giftEnName;
    private String giftArName;

    private int round;

    /**
     * Ignores the giftName field. It returns whatever ViewHelper.pickLocalizedText picks from an
     * empty first argument and the English and Arabic names.
     */
    public String getGiftName() {
        return ViewHelper.pickLocalizedText("", giftEnName, giftArName);
    }

    private JSONArray gifts;
    public BubbleIMAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDrawType() {
        return doDrawType;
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
     * Picks the gift with the strictly highest giftPrice, so ties keep the earlier gift and gifts
     * priced 0 or less are never chosen. If none is chosen it returns an empty string and leaves
     * picUrl untouched. Example: prices 5, 9, 9 select the second gift and copy its giftPic into
     * picUrl. gifts must be set first, because a null array throws here.
     */
    public String getMaxGiftName() {
        int max = 0;
        String name = "";
        for (int i = 0; i < gifts.size(); i++) {
            JSONObject gift = gifts.getJSONObject(i);
            if (gift.getIntValue("giftPrice") > max) {
                max = gift.getIntValue("giftPrice");
                name =  gift.getString("giftName");
                picUrl =  gift.getString("giftPic");
            }
        }
        return name;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getRound() {
        return round;
    }

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("roomUid", getRoomUid());
        data.put("userName",userName);
        data.put("roomName",roomName);
        data.put("giftName",giftName);
        data.put("giftArName",giftArName);
        data.put("giftEnName",giftEnName);
        data.put("uid",uid);
        data.put("giftNum",giftNum);
        data.put("goldPrice",goldPrice);
        data.put("avatar",avatar);
        data.put("picUrl",picUrl);
        data.put("doDrawType",doDrawType);
        data.put("round",round);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        setRoomUid(data.getLong("roomUid"));
        userName = data.getString("userName");
        roomName = data.getString("roomName");
        giftArName = data.getString("giftArName");
        giftEnName = data.getString("giftEnName");
        giftName = data.getString("giftName");
        uid = data.getLong("uid");
        // giftNum, goldPrice, round and doDrawType use getInteger and are unboxed into int fields,
        // so any missing key throws NullPointerException.
        giftNum = data.getInteger("giftNum");
        goldPrice = data.getInteger("goldPrice");
        round = data.getInteger("round");
        avatar = data.getString("avatar");
        doDrawType = data.getInteger("doDrawType");
        // picUrl is read only from the picUrl key of a nested gift object. Without that object,
        // picUrl keeps its earlier value.
        JSONObject gift = data.getJSONObject("gift");
        if (gift!= null)
           picUrl = gift.getString("picUrl");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDrawType(int drawType) {
        this.doDrawType = drawType;
    }

    /**
     * Unboxes its argument, so null throws. A call with a plain int resolves to the int overload
     * below instead.
     */
    public void setGiftNum(Integer giftNum) {
        this.giftNum = giftNum;
    }

    public void setGifts(JSONArray gifts) {
        this.gifts = gifts;
    }

    public void setGoldPrice(Integer goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRound(int round) {
        this.round = round;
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
