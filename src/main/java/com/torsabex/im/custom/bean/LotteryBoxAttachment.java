/*
 * Carries one lottery-box prize line as a room socket message: a nickname, a gift name, its gold
 * price and a count. The keys equal the field names, so packing and parsing round-trip.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class LotteryBoxAttachment extends IMCustomAttachment {

    private String nick;
    private String giftName;
    private int goldPrice;
    private int count;

    public LotteryBoxAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("giftName", giftName);
        data.put("goldPrice", goldPrice);
        data.put("count", count);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString gives null for a missing nick or giftName, while goldPrice and count fall back
        // to 0, so a bare data object parses without error.
        nick = data.getString("nick");
        giftName = data.getString("giftName");
        goldPrice = data.getIntValue("goldPrice");
        count = data.getIntValue("count");
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
