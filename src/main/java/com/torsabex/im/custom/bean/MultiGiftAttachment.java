/*
 * Wraps one MultiGiftReceiveInfo as a room socket message; the bean's properties become the data
 * object's keys through JSON.toJSON and are read back by JSON.parseObject.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsabex.gift.MultiGiftReceiveInfo;

public class MultiGiftAttachment extends IMCustomAttachment {

    private MultiGiftReceiveInfo multiGiftRecieveInfo;

    public MultiGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // Null packs as an empty object rather than null, so the message keeps a data part.
        return multiGiftRecieveInfo == null ? new JSONObject() : (JSONObject) JSON.toJSON(multiGiftRecieveInfo);
    }

    @Override
    protected void parseData(JSONObject data) {
        multiGiftRecieveInfo = JSON.parseObject(data.toJSONString(), MultiGiftReceiveInfo.class);
    }

    public MultiGiftReceiveInfo getMultiGiftRecieveInfo() {
        return multiGiftRecieveInfo;
    }

    public void setMultiGiftRecieveInfo(MultiGiftReceiveInfo multiGiftRecieveInfo) {
        this.multiGiftRecieveInfo = multiGiftRecieveInfo;
    }
}
