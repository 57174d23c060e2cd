/*
 * Wraps a lucky-gift notice around a GiftInfo and sends only its id, name and vggUrl.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.gift.GiftInfo;

/**
 * 幸运礼物
 */

public class LuckyGiftAttachment extends IMCustomAttachment {

    private GiftInfo info;

    public LuckyGiftAttachment(int first, int second) {
        super(first, second);
    }

    public GiftInfo getInfo() {
        return info;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // info must be set before packing, because its getters are called on it directly; only
        // these three GiftInfo properties are serialized.
        data.put("giftId", info.getGiftId());
        data.put("giftName", info.getGiftName());
        data.put("vggUrl", info.getVggUrl());
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each parse builds a fresh GiftInfo, so any GiftInfo property other than these three
        // keeps whatever a new instance starts with.
        info = new GiftInfo();
        info.setGiftId(data.getInteger("giftId"));
        info.setGiftName(data.getString("giftName"));
        info.setVggUrl(data.getString("vggUrl"));
    }

    public void setInfo(GiftInfo info) {
        this.info = info;
    }
}
