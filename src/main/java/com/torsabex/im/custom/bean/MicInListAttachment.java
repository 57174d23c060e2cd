/*
 * Carries one opaque string, params, as the whole payload of a mic-list message, written and read
 * under the "params" key; this class does not interpret its contents.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class MicInListAttachment extends IMCustomAttachment {
    private String params;
    public MicInListAttachment(int first, int second) {
        super(first, second);
    }

    public String getParams() {
        return params;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("params",params);
        return data;
    }
    @Override
    protected void parseData(JSONObject data) {
        params=data.getString("params");
    }
    public void setParams(String params) {
        this.params = params;
    }
}
