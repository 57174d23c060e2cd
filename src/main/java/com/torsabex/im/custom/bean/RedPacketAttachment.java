/*
 * Wraps one RedPacketInfoV2 as an IM P2P attachment. Unlike the room socket messages, it extends
 * CustomAttachment, so toJson goes through CustomAttachParser.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsabex.redpacket.bean.RedPacketInfoV2;

public class RedPacketAttachment extends CustomAttachment {

    private RedPacketInfoV2 redPacketInfo;

    public RedPacketAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // A null bean packs as an empty object; otherwise fastjson turns the bean's properties
        // into keys.
        return redPacketInfo == null ? new JSONObject() : (JSONObject) JSON.toJSON(redPacketInfo);
    }

    @Override
    protected void parseData(JSONObject data) {
        redPacketInfo = JSON.parseObject(data.toJSONString(), RedPacketInfoV2.class);
    }

    public RedPacketInfoV2 getRedPacketInfo() {
        return redPacketInfo;
    }

    public void setRedPacketInfo(RedPacketInfoV2 redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }
}
