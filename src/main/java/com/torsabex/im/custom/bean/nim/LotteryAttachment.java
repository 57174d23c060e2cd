/*
 * Carries lottery details as an IM P2P attachment through CustomAttachParser. The details are kept
 * as a raw JSONObject under the key lotteryInfo, with no typed bean.
 */
package com.torsabex.im.custom.bean.nim;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.im.custom.bean.CustomAttachment;

public class LotteryAttachment extends CustomAttachment {

    private JSONObject lotteryInfo;

    public LotteryAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("lotteryInfo", lotteryInfo);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getJSONObject gives null when the key is missing. The object is kept as it is, so
        // packData puts the same instance back.
        lotteryInfo = data.getJSONObject("lotteryInfo");
    }

    public JSONObject getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(JSONObject lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }
}
