/*
 * Wraps one GiftReceiveInfo as an IM P2P attachment. It does the same conversion as the room
 * socket GiftAttachment, but under CustomAttachment, so toJson goes through CustomAttachParser.
 */
package com.torsabex.im.custom.bean.nim;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.im.custom.bean.CustomAttachment;

public class NimGiftAttachment extends CustomAttachment {

    private GiftReceiveInfo giftRecieveInfo;

    public NimGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // A null bean packs as an empty object, so the packed attachment keeps a data object.
        return giftRecieveInfo == null ? new JSONObject() : (JSONObject) JSON.toJSON(giftRecieveInfo);
    }

    @Override
    protected void parseData(JSONObject data) {
        giftRecieveInfo = JSON.parseObject(data.toJSONString(), GiftReceiveInfo.class);
    }

    public GiftReceiveInfo getGiftRecieveInfo() {
        return giftRecieveInfo;
    }

    public void setGiftRecieveInfo(GiftReceiveInfo giftRecieveInfo) {
        this.giftRecieveInfo = giftRecieveInfo;
    }
}
