/*
 * Carries a fan-share message as one params string, which packData writes under the params key and
 * parseData reads back, leaving null when the key is absent.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class ShareFansAttachment extends CustomAttachment {
    /**
     * params is passed through as a plain string and is never parsed here.
     */
    private String params;

    public ShareFansAttachment(int first, int second) {
        super(first, second);
    }

    public String getParams() {
        return params;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("params", params);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.params = data.getString("params");
    }

    public void setParams(String params) {
        this.params = params;
    }
}
